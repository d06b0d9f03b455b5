/*
 * Supplies map tile URLs by turning each tile's x, y and zoom into a bounding box and filling a
 * URL format with it. getTileUrl picks the box helper from the bounding box type and formats the
 * box with the tile width and height given to the constructor.
 */
package fr.ixsator.mapwrapperlib.infrastructure.provider;

import com.google.android.gms.maps.model.UrlTileProvider;

import fr.ixsator.mapwrapperlib.infrastructure.log.Logger;
import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * Tile provider building tile URLs from a URL format and the bounding box of each
 * tile, expressed either in WGS 84 or in spherical Mercator coordinates.
 *
 */
public class WMSTileProvider extends UrlTileProvider
{

	private static final String TAG = WMSTileProvider.class.getSimpleName();
	private static final double[] MERCATOR_BOUNDS = {-20037508.34789244, 20037508.34789244};
	private final BoundingBoxType boundingBoxType;
	private final String urlFormat;
	private final int tileHeight;
	private final int tileWidth;

	WMSTileProvider(final int aWidth, final int aHeight, final String urlFormat,
					final BoundingBoxType aBoundingBoxType)
	{
		super(aWidth, aHeight);
		this.tileWidth = aWidth;
		this.tileHeight = aHeight;
		this.urlFormat = urlFormat;
		this.boundingBoxType = aBoundingBoxType;
	}

	/**
	 * Turns a tile row edge into latitude; with numTiles 2, row 0 gives about 85.05 degrees and
	 * row 1 gives 0.
	 */
	private double yToLatitude(int y, double numTiles)
	{
		final double n = Math.PI - ((2.0 * Math.PI * y) / numTiles);
		return Math.toDegrees(Math.atan(Math.sinh(n)));
	}

	/**
	 * Splits the Mercator extent into 2^zoom equal tiles per axis, with y counted down from the
	 * top. At zoom 1, x=0, y=0 gives x from -20037508.35 to 0 and y from 0 to 20037508.35.
	 */
	private double[] getMercatorBox(final int x, final int y, final int zoom)
	{
		final double tileSize = 2 * MERCATOR_BOUNDS[1] / Math.pow(2, zoom);
		final double minX = MERCATOR_BOUNDS[0] + x * tileSize;
		final double maxX = MERCATOR_BOUNDS[0] + (x + 1) * tileSize;
		final double minY = MERCATOR_BOUNDS[1] - (y + 1) * tileSize;
		final double maxY = MERCATOR_BOUNDS[1] - (y * tileSize);
		final double[] bbox = new double[4];
		bbox[0] = minX;
		bbox[1] = maxX;
		bbox[2] = minY;
		bbox[3] = maxY;
		return bbox;
	}

	/**
	 * At zoom 1 (numTiles 2), x=1 gives 0 degrees and x=2 gives 180.
	 */
	private double xToLongitude(int x, double numTiles)
	{
		return (x / numTiles * 360.0) - 180.0;
	}

	private double[] getWgs84Box(int x, int y, final int zoom)
	{
		final double numTiles = Math.pow(2, zoom);
		final double minX = xToLongitude(x, numTiles);
		final double maxX = xToLongitude(x + 1, numTiles);
		final double minY = yToLatitude(y + 1, numTiles);
		final double maxY = yToLatitude(y, numTiles);
		final double[] bbox = new double[4];
		bbox[0] = minX;
		bbox[1] = maxX;
		bbox[2] = minY;
		bbox[3] = maxY;
		return bbox;
	}

	@Override
	public URL getTileUrl(final int x, final int y, final int zoom)
	{
		// A null type falls back to BoundingBoxType.DEFAULT; every type other than WGS_84 takes
		// the Mercator box.
		final BoundingBoxType boundingBoxType =
			this.boundingBoxType != null ? this.boundingBoxType :
			BoundingBoxType.DEFAULT;
		final double[] bbox;
		switch (boundingBoxType)
		{
			case WGS_84:
				bbox = getWgs84Box(x, y, zoom);
				break;
			default:
				bbox = getMercatorBox(x, y, zoom);
		}
		// Arguments go in as min x, min y, max x, max y, width, height, with Locale.US keeping a
		// dot as decimal separator.
		final String url =
			String.format(Locale.US, urlFormat, bbox[0], bbox[2], bbox[1], bbox[3],
						  tileWidth, tileHeight);
		Logger.getInstance().debug(TAG, url);
		try
		{
			// A malformed URL is rethrown as an unchecked AssertionError.
			return new URL(url);
		}
		catch (MalformedURLException e)
		{
			throw new AssertionError(e);
		}
	}
}
