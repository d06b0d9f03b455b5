/*
 * Downloads a layer for a map area off the UI thread and hands the raw bytes to a callback.
 * execute runs doInBackground, which calls download on a worker thread. onPostExecute then calls
 * deliver on the main thread with the result, which is null when the download failed.
 */
package fr.ixsator.mapwrapperlib.infrastructure.http;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLngBounds;

import fr.ixsator.mapwrapperlib.infrastructure.log.Logger;
import fr.ixsator.mapwrapperlib.infrastructure.type.LayerType;
import fr.ixsator.mapwrapperlib.view.callback.LayerDownloadedCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

/**
 * Asynchronous HTTP GET request downloading a layer within the given bounds.
 *
 */
public class DownloadLayer extends AsyncTask<String, Void, byte[]>
{

	private static final String LOG_TAG = DownloadLayer.class.getSimpleName();
	private final String urlFormat;
	private final LatLngBounds bounds;
	private final LayerDownloadedCallback callback;
	private final LayerType layerType;

	public DownloadLayer(final LayerType layerType, final String urlFormat,
						 final LatLngBounds bounds,
						 final LayerDownloadedCallback callback)
	{
		this.layerType = layerType;
		this.urlFormat = urlFormat;
		this.bounds = bounds;
		this.callback = callback;
	}

	/**
	 * Passes the layer type and URL format back with the bytes, so response may be null here.
	 */
	protected void deliver(final byte[] response)
	{
		callback.onLayerDownloaded(layerType, response, urlFormat);
	}

	/**
	 * Fills the format with west longitude, south latitude, east longitude and north latitude,
	 * using Locale.US so decimals use a dot. It then copies the stream in 16 KB chunks until read
	 * returns -1. An IOException is logged and yields null.
	 */
	protected byte[] download(final String... params)
	{
		try
		{
			final String url =
				String.format(Locale.US, urlFormat, bounds.southwest.longitude,
							  bounds.southwest.latitude, bounds.northeast.longitude,
							  bounds.northeast.latitude);
			final InputStream is = new URL(url).openStream();
			final ByteArrayOutputStream os = new ByteArrayOutputStream();
			final byte[] buffer = new byte[16384];
			int read;
			while ((read = is.read(buffer, 0, buffer.length)) != -1)
			{
				os.write(buffer, 0, read);
			}
			os.flush();
			return os.toByteArray();
		}
		catch (IOException e)
		{
			Logger.getInstance()
				  .error(LOG_TAG, "Cannot download file from " + urlFormat, e);
		}
		return null;
	}

	@Override
	protected byte[] doInBackground(final String... params)
	{
		return download(params);
	}

	@Override
	protected void onPostExecute(final byte[] response)
	{
		deliver(response);
	}

}
