/*
 * Receives a downloaded layer's bytes together with its type and a cache URL.
 */
package fr.ixsator.mapwrapperlib.view.callback;

import fr.ixsator.mapwrapperlib.infrastructure.type.LayerType;

public interface LayerDownloadedCallback {
    void onLayerDownloaded(LayerType type,byte[] data,String cacheUrl);
}
