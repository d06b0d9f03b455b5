/*
 * Deletes each shortest run from '<' to the next '>', turning "<b>Hi</b>" into "Hi".
 */
package fr.ixsator.product.data.infrastructure.html;

import javax.inject.Inject;

public class HtmlTagRemover {

    @Inject
    public HtmlTagRemover() { }

    public String removeTags(String text) {
        //regex html tag `\<.*?>`
        return text.replaceAll("\\<.*?>","");
    }

}
