/*
 * Gson model of six text fields read from Tad-prefixed keys: area code, url, comment, name, mail
 * and telephone. Any missing key leaves its field null.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TODInformationResponse {

	@SerializedName(value="TadAreaCode")
	public String tadAreaCode;
	@SerializedName(value="TadUrl")
	public String tadUrl;
	@SerializedName(value="TadComment")
	public String tadComment;
	@SerializedName(value="TadName")
	public String tadName;
	@SerializedName(value="TadMail")
	public String tadMail;
	@SerializedName(value="TadTel")
	public String tadTel;
}
