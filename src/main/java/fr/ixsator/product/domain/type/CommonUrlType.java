/*
 * Names shared pages, each by a lowercase, hyphen-joined path segment that getPath returns, such
 * as "privacy-and-terms" for PRIVACY_AND_TERMS.
 */
package fr.ixsator.product.domain.type;

public enum CommonUrlType {
	FEEDBACK("feedback"),
	HELP("help"),
	FORGOTTEN_PASSWORD("forgotten-password"),
	PRIVACY_AND_TERMS("privacy-and-terms"),
	LINE_DISRUPTION("line-disruption"),
	DISRUPTION("disruption");

	private final String path;

	private CommonUrlType(final String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
