/*
 * buildImageUrl joins the host setting, a prefix path and the stop-area name (spaces turned into
 * underscores) into a PNG address. loadImage passes that address to Picasso, which shows the
 * placeholder until the image is loaded. Company names are looked up in a list that starts empty
 * and is replaced by setCompanies.
 */
package fr.ixsator.product.presentation.infrastructure.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import fr.ixsator.product.domain.model.AirportCompany;
import fr.ixsator.product.presentation.infrastructure.config.HostSetting;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StationImageProvider {
    private final Context context;
    private final StringFormatter stringFormatter;

    private List<AirportCompany> companies;


    @Inject
    public StationImageProvider(Context context, StringFormatter formatter) {
        this.companies = new ArrayList<>();
        this.context = context;
        this.stringFormatter = formatter;
    }

    /**
     * Scans each company's codes in order and returns the name of the first company with an exact,
     * case-sensitive match. It returns null when nothing matches, for example before setCompanies
     * has been called.
     */
    public String findCompanyName(String companyCode) {
        for (AirportCompany company : companies) {
            for (String code : company.getCompanyNames()) {
                if (code != null && code.equals(companyCode)) {
                    return company.getName();
                }
            }
        }
        return null;
    }

    public String buildImageUrl(String stopAreaName, String prefixPath, boolean replaceSpaceByUnderScore) {

        return HostSetting.url("https://station-images.example/")
                + prefixPath
                + stringFormatter.replaceSpacesWithUnderscores(stopAreaName)
                + ".png";
    }


    public void loadImage(String imageUrl, ImageView imageView, Drawable defaultImage) {
        Picasso.with(context).load(imageUrl).placeholder(defaultImage).into(imageView);
    }

    public void setCompanies(List<AirportCompany> companies) {
        // The caller's list is stored as given, so later changes to it show up in lookups. A null
        // list makes findCompanyName throw.
        this.companies = companies;
    }
}
