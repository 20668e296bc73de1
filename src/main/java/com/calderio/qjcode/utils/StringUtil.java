package com.calderio.qjcode.utils;

/**
 * Text helpers.
 */
public class StringUtil {

    /**
     * Removes script and style blocks and every other HTML tag, and trims the rest.
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .trim();
    }
}
