/*
 * Identifies a server trip by a key and an index; toString writes key|index and parse reads that
 * form back.
 */
package fr.ixsator.product.domain.model;

import java.io.Serializable;
import java.util.Objects;

public class ServerTripId implements Serializable {

	private final String key;
	private final int index;

	public ServerTripId(String key, int index) {
		this.key = key;
		this.index = index;
	}

	/**
	 * Null input yields null. The text must split on | into exactly two parts: "abc|3" gives key
	 * abc and index 3, while "abc|" splits into one part and throws IllegalArgumentException, as
	 * does a key that itself contains |. The literal text null becomes a null key, which matches
	 * what toString writes for a null key. A non-numeric index throws NumberFormatException.
	 */
	public static ServerTripId parse(String serverTripId) {
		ServerTripId id = null;
		if (serverTripId != null) {
			String[] split = serverTripId.split("\\|");
			if (split.length != 2) {
				throw new IllegalArgumentException("Invalid ServerTripId string: " + serverTripId);
			}
			String nullString = split[0].equals("null") ? null : split[0];
			int index = Integer.parseInt(split[1]);
			id = new ServerTripId(nullString, index);
		}
		return id;
	}

	public String getKey() {
		return key;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ServerTripId that = (ServerTripId) o;
		return getIndex() == that.getIndex() &&
				Objects.equals(getKey(), that.getKey());
	}

	@Override
	public int hashCode() {
		return Objects.hash(getKey(), getIndex());
	}

	@Override
	public String toString() {
		return key + "|" + index;
	}

}
