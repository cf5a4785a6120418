/*
 * Turns an HTTP response into a string result and routes it through Android Message objects to the
 * success or failure callbacks. handleResponse checks the Content-Type header and buffers and
 * reads the body. It then sends message 0 (status code and body) for statuses below 300, or a
 * failure otherwise. handleMessage unpacks message 0 into onSuccess and message 1 into
 * handleFailureMessage, and passes any other code to the parent. onSuccess does nothing here, and
 * subclasses override it to receive the body.
 */
package com.neusoft.dcemobile.api.request;

import android.os.Message;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;

/**
 * 字符串应答处理类
 *
 */
public class StringResponseHandler
  extends AsyncResponseHandler
{
  @Override
  protected final void sendSuccessMessage(int statusCode, String responseBody)
  {
	  // The array layout, with the status code at index 0 and the body at index 1, must match what
	  // case 0 of handleMessage reads back.
	  Object[] args = new Object[2];
	  args[0] = Integer.valueOf(statusCode);
	  args[1] = responseBody;
	  Message message = obtainMessage(0, args);
	  sendMessage(message);
  }
  
  @Override
  protected final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 0: 
      Object[] successArgs = (Object[])msg.obj;
      // The status code is unpacked, but only the body reaches onSuccess.
      int statusCode = ((Integer)successArgs[0]).intValue();
      String responseBody = (String)successArgs[1];
      onSuccess(responseBody);
      return;
    case 1:
      Object[] failureArgs = (Object[])msg.obj;
      Throwable t = (Throwable)failureArgs[0];
      Object body = failureArgs[1];
      // A null body becomes an empty string before it reaches handleFailureMessage.
      String content = body == null ? "" : body.toString();
      handleFailureMessage(t, content);
      return;
    default: 
      super.handleMessage(msg);
      return;
    }
  }
  
  @Override
  public void onSuccess(String content) {}
  
  @Override
  protected final void sendFailureMessage(Throwable e, byte[] responseBody)
  {
    Object[] args = new Object[2];
    args[0] = e;
    args[1] = responseBody;
    Message msg = obtainMessage(1, args);
    sendMessage(msg);
  }
  
  @Override
  final void handleResponse(HttpResponse response)
  {
    StatusLine statusLine = response.getStatusLine();
    Header[] headers = response.getHeaders("Content-Type");
    // Zero Content-Type headers and several Content-Type headers both fail here, before the body
    // is read.
    if (headers.length != 1)
    {
      HttpResponseException exception = new HttpResponseException(statusLine.getStatusCode(), "None, or more than one, Content-Type Header found!");
      sendFailure(exception, null);
      return;
    }
    String body = null;
    try
    {
      HttpEntity entity = response.getEntity();
      HttpEntity bufferedEntity = null;
      if (entity != null)
      {
        // Buffering reads the entity content into memory so it can be converted to a string.
        bufferedEntity = new BufferedHttpEntity(entity);
      }
      body = EntityUtils.toString(bufferedEntity);
    }
    catch (IOException e)
    {
      sendFailureMessage(e, (byte[]) null);
      return;
    }
    // Redirects and errors both count as failures: a 301 or a 404 is sent as an
    // HttpResponseException carrying the reason phrase and the body already read.
    if (statusLine.getStatusCode() >= 300)
    {
  	  HttpResponseException exception = new HttpResponseException(statusLine.getStatusCode(), statusLine.getReasonPhrase());
  	  sendFailure(exception, body);
  	  return;
    }
    int statusCode = statusLine.getStatusCode();
    sendSuccessMessage(statusCode, body);
  }
  
  @Override
  protected final void handleSuccess(String jsonString) {
	  onSuccess(jsonString);
  }
}
