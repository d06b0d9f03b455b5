/*
 * Holds a user's credentials and session data: email, password, access and refresh tokens, token
 * expiry, user id and group ids. All values are set at construction and read back through getters.
 * equals and hashCode treat two users as the same on email and userId alone.
 */
package fr.ixsator.product.domain.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class User
{
	/**
	 * Created once when the class is initialised. Every user built with the short constructor
	 * therefore shares this one Date instance and its time value.
	 */
	public static final Date CREATED_DATE = new Date();
	private static final ArrayList<Integer> EMPTY_IDS = new ArrayList<>();
	private final String email;
	private final String password;
	private final String accessToken;
	private final String refreshToken;
	private final String userId;
	private final Date tokenExpiryDate;
	private final ArrayList<Integer> groupIds;
	
	/**
	 * The argument order puts tokenExpiryDate before userId, unlike the field order. groupIds is
	 * kept as the caller's list, not copied.
	 */
	public User(String email, String password, String accessToken, String refreshToken, Date tokenExpiryDate, String userId, ArrayList<Integer> groupIds)
	{
		this.email = email;
		this.password = password;
		this.accessToken = accessToken;
		this.refreshToken = refreshToken;
		this.userId = userId;
		this.tokenExpiryDate = tokenExpiryDate;
		this.groupIds = groupIds;
	}
	
	/**
	 * Short form: accessToken and refreshToken become empty strings, never null, and tokenExpiryDate is
	 * CREATED_DATE.
	 */
	public User(String email, String password, String userId, ArrayList<Integer> groupIds)
	{
		this.email = email;
		this.password = password;
		this.userId = userId;
		this.tokenExpiryDate = CREATED_DATE;
		this.groupIds = groupIds;
		this.accessToken = "";
		this.refreshToken = "";
	}
	
	public String getEmail()
	{
		return email;
	}
	
	public String getPassword()
	{
		return password;
	}
	
	public String getAccessToken()
	{
		return accessToken;
	}
	
	public String getRefreshToken()
	{
		return refreshToken;
	}
	
	public String getUserId()
	{
		return userId;
	}
	
	/**
	 * Users are equal when email and userId match. Password, accessToken, refreshToken, tokenExpiryDate and groupIds are
	 * ignored, and hashCode uses the same two fields.
	 */
	@Override
	public boolean equals(Object o)
	{
		// Starts true so the identity case returns true without comparing fields.
		boolean equal = true;
		
		if (this != o)
		{
			// Uses getClass rather than instanceof, so a subclass instance never equals a plain
			// User.
			if (o == null || getClass() != o.getClass())
			{
				equal = false;
			}
			else
			{
				User user = (User) o;
				
				// Objects.equals lets null fields match, so two users whose email and userId are
				// both null are equal.
				if (!Objects.equals(email, user.email) || !Objects.equals(userId, user.userId))
				{
					equal = false;
				}
			}
		}
		
		return equal;
	}
	
	public Date getTokenExpiryDate()
	{
		return tokenExpiryDate;
	}
	
	@Override
	public int hashCode()
	{
		return Objects.hash(email, userId);
	}
	
	public ArrayList<Integer> getGroupIds()
	{
		// Returns the same list the constructor received.
		return groupIds;
	}
}
