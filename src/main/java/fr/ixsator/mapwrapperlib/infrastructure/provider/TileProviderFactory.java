package fr.ixsator.mapwrapperlib.infrastructure.provider;

import android.content.Context;

import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;
import fr.ixsator.mapwrapperlib.view.adapter.MapTileAdapter;

public class TileProviderFactory
{

	public static WMSTileProvider create(final Context context, final MapTileAdapter
		adapter, final BoundingBoxType boundingBoxType)
	{
		// The tile is square, with the adapter's size used for both width and height. The
		// URL template serves as the URL format.
		return new WMSTileProvider(adapter.getTileSize(), adapter
			.getTileSize(), adapter.getUrlTemplate(), boundingBoxType);
	}

}
