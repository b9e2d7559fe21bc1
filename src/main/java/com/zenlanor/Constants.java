/*
 * Holds the remote page address the activity loads and a local HTML placeholder page.
 */
package com.zenlanor;

public class Constants {
    public static final String HOME_URL = "https://mixsite.example";

    /**
     * Error text gets appended after the closing html tag.
     */
    public static final String INIT_HTML = "<html>" +
            "<body>" +
            "<h1 style=\"font-family: 'Gentium Book Basic', serif;" +
            "font-weight: 500;" +
            "letter-spacing: 1px;" +
            "word-wrap: break-word;" +
            "\"><center>mixsite.example</center></h1>" +
            "</body>" +
            "</html>";
}
