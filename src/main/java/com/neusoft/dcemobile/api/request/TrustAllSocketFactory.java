/*
 * Apache SSLSocketFactory subclass whose sockets come from its own TLS SSLContext rather than the
 * parent's. The constructor first initialises the parent with the given keystore, then initialises
 * the context with a TrustAllManager. Both createSocket overrides draw from that context. The
 * layered variant also runs the parent's hostname verifier before returning the socket.
 */
package com.neusoft.dcemobile.api.request;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 自定义ssl socket工厂类
 *
 */
public final class TrustAllSocketFactory extends SSLSocketFactory 
{
	SSLContext sslContext;

	public TrustAllSocketFactory(KeyStore keystore) throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException 
	{
		super(keystore);
		sslContext = SSLContext.getInstance("TLS");
		TrustAllManager trustManager = new TrustAllManager(this);
		// Null key managers mean no client certificate is offered, and a null SecureRandom takes
		// the default source.
		sslContext.init(null, new TrustManager[] { trustManager }, null);
	}

	/**
	 * 创建socket
	 * @return	socket实例
	 */
	@Override
	public final Socket createSocket() throws IOException 
	{
		return sslContext.getSocketFactory().createSocket();
	}

	/**
	 * 创建socket
	 * @param socket
	 * @param host
	 * @param port
	 * @param autoClose
	 * @return	socket实例
	 * @throws IOException
	 */
	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException 
	{
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// Verification runs after the socket is layered over the existing one; if the host does
		// not match, verify throws and no socket is returned.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
