// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here:
// ads are plain placeholders, loaded without any network.
package com.facebook.ads;

/**
 * Any ad of the network.
 */
public interface Ad {
}
