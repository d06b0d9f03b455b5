package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

import fr.ixsator.product.data.http.request.UserRequest;
import fr.ixsator.product.domain.model.User;

/**
 * Request sent to server
 * when user wants to modify his account.
 */
public class UpdateUserRequest {

  @SerializedName(value = "User")
  public UserRequest user;

  @SerializedName(value = "Lang")
  public String lang;

  /**
   * The third argument becomes the first UserRequest value. The factory passes its email here.
   */
  public UpdateUserRequest(User user, String language, String email) {
    this.user = new UserRequest(email, user.getPassword(), user.getUserId(), user.getGroupIds());
    this.lang = language;
  }

}
