/*
 * Wraps an HTML fragment in a page whose viewport matches device width and whose images shrink to
 * fit. The content goes in unescaped, and a null content becomes the text "null".
 */
package com.lc.advertising.util;

/**
 * 富文本包成完整的 HTML 页面，图片按屏幕宽度缩放
 */
public final class HtmlUtils {

    public static String setHtml(String content) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto}</style>"
                + "</head><body>" + content + "</body></html>";
    }
}
