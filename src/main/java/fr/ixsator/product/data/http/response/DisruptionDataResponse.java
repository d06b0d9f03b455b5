/*
 * One disruption, readable from two JSON vocabularies. One uses capitalised keys such as Id, Name,
 * DisruptionType and DisruptedLines; the other uses alternates such as typeId, title, severityId,
 * and affectedLines or lines. Dates stay raw strings.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisruptionDataResponse {
    @SerializedName(value = "Id", alternate = "typeId")
    public int id;

    @SerializedName(value = "Name", alternate = "title")
    public String name;

    @SerializedName(value = "Description", alternate = "description")
    public String description;

    /**
     * This is an int; when the alternate key is used, it holds whatever severityId carries.
     */
    @SerializedName(value = "DisruptionType", alternate = "severityId")
    public int disruptionType;

    @SerializedName(value = "DisruptedLines", alternate = {"affectedLines", "lines"})
    public List<DisruptedLineResponse> disruptedLines;

    @SerializedName(value = "StartDate", alternate = {"effectiveStartDate", "start"})
    public String startDate;

    @SerializedName(value = "EndDate", alternate = {"effectiveEndDate", "end"})
    public String endDate;

    @SerializedName(value = "IsLeading", alternate = "isMajor")
    public boolean isLeading;

    /**
     * Set only from the lower-case "transporterName" key, and null otherwise.
     */
    @SerializedName(value = "transporterName")
    public String transporterName;
}
