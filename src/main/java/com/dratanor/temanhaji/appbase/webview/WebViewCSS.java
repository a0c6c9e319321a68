/*
 * Builds a complete HTML page string for a WebView around a caller-supplied body. A Builder
 * creates one WebViewCSS, setBody stores the body fragment on it, and build wraps that body in
 * html, head and an inline style block, then stores the result so getHtml can return it. Call
 * setBody before build. Otherwise the null body is concatenated as the literal text "null".
 */
package com.dratanor.temanhaji.appbase.webview;

public class WebViewCSS {

    private String html;

    private String body;

    /**
     * Button style with rounded corners, white background, 2px #7cb342 border and a light green
     * hover background. The same rules are also written inline in build.
     */
    private final String buttonCss = "button {\n" +
            "  border-radius: 10px;\n" +
            "  color: #000000;\n" +
            "  background: #ffffff;\n" +
            "  padding: 5px 10px 5px 10px;\n" +
            "  border: solid #7cb342 2px;\n" +
            "  text-decoration: none;\n" +
            "}\n" +
            "button:hover {\n" +
            "  background: #f1f8e9;\n" +
            "  text-decoration: none;\n" +
            "}";

    /**
     * Declares an Arabic face and a defaultFont family with regular, bold, italic and bold-italic
     * files. It also sets grey paragraph text. Font URLs are relative, so they resolve against the
     * page's base URL.
     */
    private final String textCss = "@font-face {" +
            "   font-family: arabFont;" +
            "   src: url(UthmanTN1B Ver10.otf);" +
            "}" +
            "@font-face {" +
            "   font-family: defaultFont;" +
            "   src: url(NotoSansUI-Regular.ttf);" +
            "}" +
            "@font-face {" +
            "   font-family: defaultFont;" +
            "   src: url(noto_sans_ui_bold.ttf);" +
            "   font-weight: bold;" +
            "}" +
            "@font-face {" +
            "   font-family: defaultFont;" +
            "   src: url(NotoSansUI-Italic.ttf);" +
            "   font-style: italic;" +
            "}" +
            "@font-face {" +
            "   font-family: defaultFont;" +
            "   src: url(NotoSansUI-BoldItalic.ttf);" +
            "   font-weight: bold;" +
            "   font-style: italic;" +
            "}" +
            "p span .arab {" +
            "   font-family: arabFont;" +
            "font-weight: bold;" +
            "font-size:14pt;" +
            "color: #7c7c7c;" +
            "}" +
            "p {" +
            "font-size: 12pt;" +
            "color: #7c7c7c;" +
            "}";


    public WebViewCSS() {

    }

    /**
     * Returns null until a Builder's build has run on this instance.
     */
    public String getHtml() {
        return html;
    }

    public static class ButtonBuilder {

    }

    public static class Builder {

        /**
         * One instance per Builder. Each build call rewrites html on this same object and returns
         * it, so a later setBody plus build also changes a WebViewCSS already handed out.
         */
        private WebViewCSS css;

        public Builder() {
            css = new WebViewCSS();
        }

        public void setBody(String body) {
            // The body is placed into the page without escaping, so any markup in it becomes part
            // of the document.
            css.body = body;
        }

        public WebViewCSS build() {
            // The result has a body rule that makes text #7cb342, plus the button rules, followed
            // by the stored body between body tags.
            css.html = "<html>\n"
                    + "<head>\n"
                    + "<style type=\"text/css\">\n"
                    + "body {\n"
                    + "color: #7cb342;\n"
                    + "}\n"
                    + "button {\n"
                    + "  border-radius: 10px;\n"
                    + "  color: #000000;\n"
                    + "  background: #ffffff;\n"
                    + "  padding: 5px 10px 5px 10px;\n"
                    + "  border: solid #7cb342 2px;\n"
                    + "  text-decoration: none;\n"
                    + "}\n"
                    + "button:hover {\n"
                    + "  background: #f1f8e9;\n"
                    + "  text-decoration: none;\n"
                    + "}"
                    + "</style>\n"
                    + "</head>\n"
                    + "<body>\n"
                    + css.body
                    + "</body>\n"
                    + "</html>";
            return css;
        }
    }
}
