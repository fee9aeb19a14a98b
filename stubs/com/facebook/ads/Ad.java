// Stand-in for Audience Network's Ad (an ad unit): here only the type passed to AdListener.
package com.facebook.ads;

public interface Ad {
}
