/*
 * A body that carries only the newsletter flag, sent under the key Newsletter.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

public class SubscriptionRequest {

  @SerializedName(value = "Newsletter")
  public boolean newsletter;

  public SubscriptionRequest(boolean newsletter) {
    this.newsletter = newsletter;
  }
}
