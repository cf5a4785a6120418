/*
 * X509 trust manager for the TLS context that TrustAllSocketFactory builds. The constructor picks
 * the first X509TrustManager offered by the platform's default TrustManagerFactory, and
 * checkServerTrusted hands every server chain to it. The factory that created this manager is kept
 * in owner.
 */
package com.neusoft.dcemobile.api.request;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 自定义ssl信任管理器
 *
 */
final class TrustAllManager implements X509TrustManager 
{
	final TrustAllSocketFactory owner;

	//系统默认信任管理器，用于校验服务器证书
	private final X509TrustManager defaultManager;

	TrustAllManager(TrustAllSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException
	{
		owner = factory;
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the system's default trust store.
		tmf.init((KeyStore) null);
		X509TrustManager found = null;
		for (TrustManager tm : tmf.getTrustManagers())
		{
			if (tm instanceof X509TrustManager)
			{
				found = (X509TrustManager) tm;
				break;
			}
		}
		// If the default algorithm offers no X509 manager, construction fails with a
		// KeyStoreException, which the TrustAllSocketFactory constructor passes on to its caller.
		if (found == null)
		{
			throw new KeyStoreException("No X509TrustManager available");
		}
		defaultManager = found;
	}

	/**
	 * 检查是否是可信客户端
	 * @param chain	证书链
	 * @param authType	认证类型
	 */
	@Override
	public final void checkClientTrusted(X509Certificate chain[], String authType) 
	{
		
	}

	/**
	 * 检查是否是可信服务器端，由系统默认信任管理器校验
	 * @param chain	证书链
	 * @param authType	认证类型
	 */
	@Override
	public final void checkServerTrusted(X509Certificate chain[], String authType) throws CertificateException 
	{
		// Throws CertificateException when the default manager rejects the chain, which stops the
		// handshake.
		defaultManager.checkServerTrusted(chain, authType);
	}

	/**
	 * 返回认证中心
	 * @return	null
	 */
	@Override
	public final X509Certificate[] getAcceptedIssuers() 
	{
		return null;
	}
}
