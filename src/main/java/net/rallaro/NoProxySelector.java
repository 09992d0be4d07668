/*
 * Provides one shared proxy selector that sends every connection direct; its constructor is
 * private, so the static instance is the only one.
 */
package net.rallaro;

import java.util.Collections;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
	public static final NoProxySelector INSTANCE = new NoProxySelector();
	
	private NoProxySelector()
	{
		
	}
	
	/**
	 * Failures are ignored, and no state is kept between calls.
	 */
	@Override
	public void connectFailed(URI uri, SocketAddress address, IOException e)
	{
		
	}
	
	// Always connects directly, whatever the URI
	@Override
	public List select(URI uri)
	{
		// A null URI throws instead of returning a list.
		if (uri == null)
		{
			throw new IllegalArgumentException("uri must not be null");
		}
		return Collections.singletonList(Proxy.NO_PROXY);
	}
}
