package fr.ixsator.mapwrapperlib.controller;

import fr.ixsator.mapwrapperlib.model.LocationButtonPosition;
import fr.ixsator.mapwrapperlib.model.MapPadding;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.view.callback.MapInitializedCallback;
import fr.ixsator.mapwrapperlib.view.listener.OnLocationButtonClickListener;

/**
 * Convenient class used to initialize the {@link MapWrapper} container.
 *
 */
public class InitParams
{

	/**
	 * Every field is final and is set once from the builder, so an InitParams stays unchanged
	 * after build(). Referenced objects such as Position are shared with the builder, not copied.
	 */
	private final Position position;
	private final float initialZoom;
	private final float zoomOffset;
	private final float zoomScale;
	private final float boundsPadding;
	private final MapInitializedCallback callback;
	private final OnLocationButtonClickListener locationButtonClickListener;
	private final boolean trafficEnabled;
	private final boolean locationButtonVisible;
	private final boolean locationEnabled;
	private final LocationButtonPosition locationButtonPosition;
	private final MapPadding padding;

	private InitParams(final Builder builder)
	{
		position = builder.position;
		initialZoom = builder.initialZoom;
		zoomOffset = builder.zoomOffset;
		zoomScale = builder.zoomScale;
		boundsPadding = builder.boundsPadding;
		callback = builder.callback;
		trafficEnabled = builder.trafficEnabled;
		locationEnabled = builder.locationEnabled;
		locationButtonVisible = builder.locationButtonVisible;
		locationButtonClickListener = builder.locationButtonClickListener;
		locationButtonPosition = builder.locationButtonPosition;
		padding = builder.padding;
	}

	/**
	 * Get the initial position.
	 */
	public Position getPosition()
	{
		return position;
	}

	public float getInitialZoom()
	{
		return initialZoom;
	}

	public float getZoomOffset()
	{
		return zoomOffset;
	}

	public float getZoomScale()
	{
		return zoomScale;
	}

	/**
	 * Get the padding, in dp, kept around bounds the camera is fitted to.
	 */
	public float getBoundsPadding()
	{
		return boundsPadding;
	}

	/**
	 * Get the callback invoked when the map has been initialized.
	 */
	public MapInitializedCallback getCallback()
	{
		return callback;
	}

	/**
	 * Get the listener invoked when the "location" button is pressed.
	 */
	public OnLocationButtonClickListener getLocationButtonClickListener()
	{
		return locationButtonClickListener;
	}

	/**
	 * Test if the traffic layer is enabled.
	 */
	public boolean isTrafficEnabled()
	{
		return trafficEnabled;
	}

	/**
	 * Test if the "location" button will visible or not.
	 */
	public boolean isLocationButtonVisible()
	{
		return locationButtonVisible;
	}

	/**
	 * Test if the position will be enabled in the map.
	 */
	public boolean isLocationEnabled()
	{
		return locationEnabled;
	}

	public LocationButtonPosition getLocationButtonPosition()
	{
		return locationButtonPosition;
	}

	public MapPadding getPadding()
	{
		return padding;
	}

	/**
	 * Every reference field starts from a non-null default. The setters that take objects ignore
	 * null, so position, callback, listener, button position and padding are never null in built
	 * params.
	 */
	public static final class Builder
	{
		/**
		 * One shared (0, 0) instance serves as the default position for every builder.
		 */
		private static final Position DEFAULT_POSITION = new Position(0.0, 0.0);
		private static final MapInitializedCallback DEFAULT_CALLBACK =
			MapInitializedCallback.NO_OP;
		private static final OnLocationButtonClickListener
			DEFAULT_LOCATION_BUTTON_CLICK_LISTENER =
			OnLocationButtonClickListener.NO_OP;
		private static final LocationButtonPosition
			DEFAULT_LOCATION_BUTTON_POSITION = LocationButtonPosition.BOTTOM_LEFT;
		private static final MapPadding DEFAULT_PADDING = new MapPadding(0, 0, 0, 0);
		private Position position = DEFAULT_POSITION;
		/**
		 * Defaults: initial zoom 11.2, zoom offset 19, bounds padding 15, zoom scale 0.1. Values are stored
		 * as given, with no clamping or ordering check between initialZoom and zoomOffset.
		 */
		private float initialZoom = 11.2f;
		private float zoomOffset = 19f;
		private float zoomScale = 0.1f;
		private float boundsPadding = 15f;
		private MapInitializedCallback callback = DEFAULT_CALLBACK;
		private boolean trafficEnabled = false;
		private boolean locationEnabled = false;
		private boolean locationButtonVisible = false;
		private OnLocationButtonClickListener locationButtonClickListener =
			DEFAULT_LOCATION_BUTTON_CLICK_LISTENER;
		private LocationButtonPosition locationButtonPosition =
			DEFAULT_LOCATION_BUTTON_POSITION;
		private MapPadding padding = DEFAULT_PADDING;

		public Builder setInitialZoom(final float initialZoom)
		{
			this.initialZoom = initialZoom;
			return this;
		}

		/**
		 * Display a "location" button on top of the map. The button is not visible by
		 * default.
		 *
		 * @param position the position of this button on the screen
		 *
		 * @param listener the click listener.
		 *
		 * @return the builder itself
		 */
		public Builder setLocationButton(final LocationButtonPosition position,
										 final OnLocationButtonClickListener
											 listener)
		{
			// The button becomes visible even when both arguments are null. A null argument keeps
			// the NO_OP listener or BOTTOM_LEFT position, or whatever an earlier call set.
			locationButtonVisible = true;
			if (listener != null)
			{
				locationButtonClickListener = listener;
			}
			if (position != null)
			{
				locationButtonPosition = position;
			}
			return this;
		}

		/**
		 * Set the position shown when the map is initialized.
		 *
		 * @param position the position of the map
		 *
		 * @return the builder itself
		 */
		public Builder setPosition(final Position position)
		{
			// A null position keeps the current value instead of resetting to the default.
			if (position != null)
			{
				this.position = position;
			}
			return this;
		}

		/**
		 * Set the callback invoked when the map has been initialized.
		 *
		 * @return the builder itself
		 */
		public Builder setCallback(final MapInitializedCallback callback)
		{
			// A null callback keeps the current one, so the callback is at least NO_OP.
			if (callback != null)
			{
				this.callback = callback;
			}
			return this;
		}

		/**
		 * Call this method to request the map to display the location of the device.
		 */
		public Builder setLocationEnabled(final boolean locationEnabled)
		{
			this.locationEnabled = locationEnabled;
			return this;
		}

		/**
		 * Each call snapshots the builder's current values. Later setter calls do not change
		 * params that were already built.
		 */
		public InitParams build()
		{
			return new InitParams(this);
		}

		/**
		 * Set the padding, in dp, kept around bounds the camera is fitted to.
		 *
		 * @param boundsPadding the padding around fitted bounds
		 *
		 * @return the builder itself
		 */
		public Builder setBoundsPadding(final float boundsPadding)
		{
			this.boundsPadding = boundsPadding;
			return this;
		}
	}

}
