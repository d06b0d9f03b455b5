package fr.ixsator.product.domain.model;

import java.io.Serializable;

/**
 * Contact of the transport on demand provider of a section. Serializable because section view
 * models are parcelled with it.
 */
public class TodInformation implements Serializable {

    /**
     * Carried by sections without transport on demand; every value is empty.
     */
    public static final TodInformation EMPTY = new TodInformation("", "", "", "", "", "");

    private final String url;
    private final String name;
    private final String comment;
    private final String tel;
    private final String mail;
    private final String areaCode;

    public TodInformation(String url, String name, String comment, String tel, String mail, String areaCode) {
        this.url = url;
        this.name = name;
        this.comment = comment;
        this.tel = tel;
        this.mail = mail;
        this.areaCode = areaCode;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The provider's web page, the same as getUrl().
     */
    public String getWebUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    /**
     * The provider is identified by its name.
     */
    public String getProviderId() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public String getTel() {
        return tel;
    }

    public String getMail() {
        return mail;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
