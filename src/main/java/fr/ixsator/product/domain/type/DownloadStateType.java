/*
 * Tracks a download state as codes 0 to 2, so a stored 2 reads back through fromCode as DOWNLOADED
 * and an unlisted code such as 5 as NOT_DOWNLOADED.
 */
package fr.ixsator.product.domain.type;

public enum  DownloadStateType {
	NOT_DOWNLOADED(0),
	DOWNLOADING(1),
	DOWNLOADED(2);
	
	private final int code;
	
	private DownloadStateType(final int code){
		this.code = code;
	}
	
	public static DownloadStateType fromCode(final int code) {
		for(final DownloadStateType item : DownloadStateType.values()){
			if(item.code == code) return item;
		}
		return NOT_DOWNLOADED;
	}
	
	public int getCode() { return code; }
}
