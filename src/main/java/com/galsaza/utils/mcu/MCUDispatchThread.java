/*
 * Keeps one TCP link to a device, without retries, for subclasses to consume. run registers this
 * thread with MCUDispatchRegistry, connects once, calls onStarted, then loops on select. handleKey
 * cuts whole frames (a 20-byte header plus a UTF-8 payload) from buffer and passes each payload to
 * onMessage. Any failure goes to notifyDisconnected, which asks the registry to stop dispatch for
 * this host, IP and port. addCommand sends commands through the shared executor, and writeCommand
 * frames them.
 */
package com.galsaza.utils.mcu;

import com.galsaza.utils.HexUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class MCUDispatchThread extends Thread{
	private Selector selector;
	SocketChannel socketChannel;
	private Object queueLock = new Object();
	private LinkedList<String> commandQueue = new LinkedList<String>();
	private boolean running= true;
	private int pendingCount=0;
	private String deviceHost;
	private String deviceIp;
	private int devicePort;
	final int bufferSize = 2048;
	/**
	 * handleKey decodes payloads straight from this array, which readBuffer fills.
	 */
	byte buffer[] = new byte[bufferSize];
	// Wraps buffer; its position counts the bytes read but not yet handled.
	ByteBuffer readBuffer = ByteBuffer.wrap(buffer);

	public MCUDispatchThread(String deviceHost,String deviceIp,int devicePort)
	{
		running = true;
		this.deviceHost = deviceHost;
		this.deviceIp = deviceIp;
		this.devicePort = devicePort;
	}

	@Override
	public void run() {
		super.run();
		// Registration comes before the connect attempt, so the registry knows this thread even if
		// connecting fails.
		MCUDispatchRegistry.startDispatch(deviceHost, deviceIp, devicePort, this);
		try 
		{
			selector = Selector.open();
			if(selector!=null && running)
			{
				try {

					if (selector.isOpen()){
						selector.close();
					}

					selector = Selector.open(); // 打开一个Selector
					socketChannel = SocketChannel.open();
					InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(this.deviceIp),this.devicePort);
					socketChannel.configureBlocking(true);
					socketChannel.socket().setSoTimeout(20000);
					// connect blocks until the link is up or throws; the channel then goes
					// non-blocking, which register requires.
					if (socketChannel.connect(address)) {
						socketChannel.configureBlocking(false);
						socketChannel.socket().setReuseAddress(true);
					}
					socketChannel.register(selector,SelectionKey.OP_READ);				
				} catch (Exception e) {
					e.printStackTrace();
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					// After reporting the failure, execution still continues to onStarted, but the
					// select loop is skipped.
					notifyDisconnected();
					running = false;
				}
			}
		} 
		catch (IOException e2) 
		{
			e2.printStackTrace();

			return;
		}

		// Called once on this thread before the first select, even after a failed connect.
		onStarted();

		while (running) {
			try {
				if(selector.isOpen())
				{
					// Closing the selector, as shutdown does, wakes a blocked select, which then
					// returns 0.
					if(selector.select() == 0)
					{
						continue;
					}
				}
				else
				{					
					// The registry is told to stop this dispatch; the loop itself carries on while
					// running stays true.
					MCUDispatchRegistry.stopDispatch(deviceHost, deviceIp, devicePort);
				}				
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			try {
				Set<SelectionKey> keys = selector.selectedKeys();
				Iterator<SelectionKey> it = keys.iterator();
				while(it.hasNext()) {
					SelectionKey key = it.next();				
					// Keys must be removed from the selected set by hand, or select would report
					// them again.
					it.remove();
					handleKey(key);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void handleKey(SelectionKey key)
	{
		SocketChannel sc = (SocketChannel) key.channel();

		try {
			if(key.isReadable())
			{
				byte[] data = buffer;

				try{
					// A read may hold part of a frame or several frames: bytes gather in the
					// buffer, each whole frame there is handled in turn, and a frame's start waits
					// for its rest.
					if(sc.read(readBuffer)!=-1)
					{
						while (readBuffer.position() >= 20) {
						// The int decoded from the start of the array is the payload length.
						// Example: with 30 bytes held and a length of 8, one 28-byte frame is
						// handed on and 2 bytes stay; with a length of 15 the loop waits for 35
						// bytes.
						int length = HexUtils.bytesToInt(data);				        			
						// A length above 2028 can never fit the buffer; the catch below reports a
						// disconnect.
						if (length < 0 || length > data.length - 20) {
							throw new IOException("invalid payload length: " + length);
						}
						if (readBuffer.position() < 20 + length) {
							break;
						}

						// the payload follows a 20-byte header
						String msg = new String(data, 20, length, "utf-8");
						// Drops the frame, moving any bytes after it to the front.
						readBuffer.flip();
						readBuffer.position(20 + length);
						readBuffer.compact();
						// msg was decoded before compact moved later bytes over it; onMessage runs
						// on this thread once per whole frame, in arrival order.
						onMessage(msg);
						}
					}
					else
					{
						// The key is cancelled so select stops reporting the closed channel, then
						// the registry is told.
						key.cancel();
						notifyDisconnected();
					}
				}
				catch(IOException e)
				{
					notifyDisconnected();	        		
				}
			}


			// Drains the whole queue in order while holding queueLock.
			if(key.isWritable())
			{
				synchronized (queueLock) 
				{

					if(pendingCount>0)
					{
						while(commandQueue.size()>0)
						{	
							String out = takeCommand();	
							if(out != null)
							{	
								writeCommand(sc,out);
							}	        				
						}
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			notifyDisconnected();
		}
	}
	
	/**
	 * Empty hook for subclasses, called once from run before the select loop.
	 */
	public void onStarted()
	{}
	
	/**
	 * Empty hook for subclasses, given each decoded payload on the dispatch thread.
	 */
	public void onMessage(String msg)
	{
		
	}
	
	/**
	 * Builds the same 20-byte header plus payload that handleKey parses; the payload must fit
	 * within 2028 bytes. A failed write reports a disconnect and the command is lost.
	 */
	final void writeCommand(SocketChannel sc,String strCommand)
	{
		int mMsgLength = strCommand.getBytes().length + 4;

		byte[] num = new byte[2048];

		/* 1 */
		HexUtils.intToBytes(num, 0, 0x20189618);//start code

		/* 2 */
		int nLen = mMsgLength - 4;	
		int mint = 0;        
		mint = nLen & 0xFFFFFFFF; 		

		HexUtils.intToBytes(num, 4, mint);//payload length

		/* 3 */
		HexUtils.intToBytes(num, 8, 0);

		/* 4 */
		for (int i = 12; i < 20; i++) {
			num[i] = 0;
		}	

		byte[] commandBytes = strCommand.getBytes();		        

		for ( int i = 0;i<commandBytes.length;i++ ) {              
			num[i+20] = commandBytes[i];              
		} 
		int byteLen = 20+commandBytes.length;

		//test
		char[] origin = new char[byteLen];
		for ( int i = 0;i<byteLen;i++ ) {              
			origin[i] = (char) num[i];              
		}
		for(int i = 0;i<origin.length;i++)
		{
			System.out.println(origin[i]);
		}
		ByteBuffer out = ByteBuffer.wrap(num, 0, byteLen);

		try {
			if(sc.isConnected())
			{
				sc.write(out);
			}		        				
		} catch (IOException e) {
			e.printStackTrace();	
			notifyDisconnected();
		}
		out.clear();
	}
	
	/**
	 * Returns at once; the command is wrapped in a DispatchCommandRunnable and run on the shared
	 * executor.
	 */
	public final void addCommand(String cmd)
	{
		synchronized (queueLock) {
			Runnable runner = new DispatchCommandRunnable(this,cmd);
			MCUDispatchRegistry.getExecutor().execute(runner);
		}
	}

	/**
	 * Synchronized on this object so concurrent reports run one at a time.
	 */
	private synchronized void notifyDisconnected()
	{
		MCUDispatchRegistry.stopDispatch(deviceHost, deviceIp, devicePort);
	}
	
	/**
	 * Callers must check the queue is non-empty first, as remove throws on an empty list.
	 */
	private String takeCommand()
	{
		synchronized (queueLock) {
			String cmd = commandQueue.remove();
			pendingCount--;
			return cmd;
		}		
	}
	
	/**
	 * With running false, the select woken by closing the selector ends the loop; the registry is
	 * not told from here.
	 */
	public final void shutdown()
	{
		running = false;
		try {
			if(selector!=null)
			{
				selector.close();
				selector = null;
			}
			if(socketChannel!=null)
				socketChannel.close();
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	@Override
	protected void finalize() throws Throwable {	
		shutdown();
		super.finalize();
	}
}
