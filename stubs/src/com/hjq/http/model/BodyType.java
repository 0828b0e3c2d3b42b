// Stand-in for EasyHttp (com.hjq.http): how a POST sends its parameters.
package com.hjq.http.model;

public enum BodyType {
    FORM, JSON
}
