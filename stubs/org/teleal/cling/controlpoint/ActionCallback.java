// Stand-in for the UPnP library's action callback: sends one SOAP action and reports success or failure, written from this app's callers.
package org.teleal.cling.controlpoint;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.teleal.cling.model.XmlUtil;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Action;
import org.teleal.cling.model.meta.Service;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class ActionCallback implements Runnable {
	protected final ActionInvocation invocation;

	protected ActionCallback(ActionInvocation invocation) {
		this.invocation = invocation;
	}

	/** Invokes the named action of the service. */
	protected ActionCallback(Service service, String actionName) {
		this(new ActionInvocation(service, actionName));
	}

	public ActionInvocation getActionInvocation() {
		return invocation;
	}

	/** Sends the action to the service's control URL and calls a success or a failure hook. */
	@Override
	public void run() {
		Action action = invocation.getAction();
		Service service = action.getService();
		UpnpResponse response = null;
		String failure;
		try {
			String serviceType = service.getServiceType().toString();
			StringBuilder body = new StringBuilder();
			body.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
					.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">")
					.append("<s:Body><u:").append(action.getName()).append(" xmlns:u=\"").append(serviceType).append("\">");
			Map<String, String> input = invocation.getInput();
			if (action.getArguments().isEmpty()) {
				for (Map.Entry<String, String> e : input.entrySet()) {
					appendArgument(body, e.getKey(), e.getValue());
				}
			} else {
				// The device expects the input arguments in the order its description lists them.
				for (Action.Argument arg : action.getArguments()) {
					if (arg.input) appendArgument(body, arg.name, input.containsKey(arg.name) ? input.get(arg.name) : "");
				}
			}
			body.append("</u:").append(action.getName()).append("></s:Body></s:Envelope>");
			byte[] bytes = body.toString().getBytes("UTF-8");

			HttpURLConnection conn = (HttpURLConnection) service.getControlURL().openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
			conn.setRequestProperty("SOAPACTION", "\"" + serviceType + "#" + action.getName() + "\"");
			conn.setFixedLengthStreamingMode(bytes.length);
			try {
				OutputStream out = conn.getOutputStream();
				out.write(bytes);
				out.close();
				int code = conn.getResponseCode();
				response = new UpnpResponse(code, conn.getResponseMessage());
				InputStream in = code < 300 ? conn.getInputStream() : conn.getErrorStream();
				String text = in == null ? "" : readAll(in);
				if (code < 300) {
					Document doc = XmlUtil.parse(text);
					Element reply = XmlUtil.child(XmlUtil.find(doc, "Body"), action.getName() + "Response");
					if (reply == null) reply = XmlUtil.children(XmlUtil.find(doc, "Body")).isEmpty() ? null : XmlUtil.children(XmlUtil.find(doc, "Body")).get(0);
					for (Element e : XmlUtil.children(reply)) {
						invocation.setOutput(XmlUtil.name(e), e.getTextContent());
					}
					success();
					return;
				}
				failure = "Error: " + response.getStatusCode() + " " + response.getStatusMessage();
				if (text.length() > 0) {
					try {
						Document doc = XmlUtil.parse(text);
						Element err = XmlUtil.find(doc, "UPnPError");
						if (err != null) {
							failure = "Error: " + XmlUtil.childText(err, "errorCode") + " " + XmlUtil.childText(err, "errorDescription");
						}
					} catch (Exception ignored) {
					}
				}
			} finally {
				conn.disconnect();
			}
		} catch (Exception ex) {
			failure = "Error: " + ex;
		}
		invocation.setFailure(failure);
		try {
			failure(invocation, response, failure);
		} catch (RuntimeException ex) {
			ex.printStackTrace();
		}
	}

	private void success() {
		try {
			success(invocation);
		} catch (RuntimeException ex) {
			// An error inside the success hook is the caller's own and is not reported as a failed action.
			ex.printStackTrace();
		}
	}

	private static void appendArgument(StringBuilder body, String name, String value) {
		body.append('<').append(name).append('>').append(XmlUtil.escape(value)).append("</").append(name).append('>');
	}

	static String readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
		in.close();
		return bos.toString("UTF-8");
	}

	/** Called with the output values once the device has accepted the action. */
	public abstract void success(ActionInvocation invocation);

	/** Called when the action failed; response is null when no HTTP answer came. */
	public abstract void failure(ActionInvocation invocation, UpnpResponse response, String defaultMsg);

	@Override
	public String toString() {
		return "(ActionCallback) " + invocation;
	}
}
