/*
 * Keeps a TCP link to a device controller and reads framed text messages from it on this thread.
 * Each frame is a 20-byte header followed by a UTF-8 payload. run gathers bytes in readBuffer and
 * cuts out whole frames. It parses "MCU+PAS" messages into the shared DeviceState and reports
 * changes to MenuModel when this device is the active one. Outgoing commands get the same framing
 * in writeCommand, while addCommand hands them to the shared executor. Read errors, end of stream
 * and exceptions while handling a key all call reconnect, which rebuilds the selector and socket
 * and retries every 2 s.
 */
package com.galsaza.utils.mcu;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.event.MenuModel;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.mcu.loogwood.DeviceState;
import com.galsaza.utils.mcu.loogwood.DeviceStateKeys;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class MCUCommandThreadSample extends Thread{
	private Selector selector;
	SocketChannel socketChannel;
	private final int retryLimit = 5;
	/**
	 * Guards commandQueue and pendingCount; addCommand, takeCommand and the writable branch all
	 * take it.
	 */
	private Object queueLock = new Object();
	private LinkedList<String> commandQueue = new LinkedList<String>();
	private static Object sLock=new Object();
	private boolean running;
	private boolean paused;
	private int pendingCount;
	private String deviceHost;
	private String deviceIp;
	private int devicePort;
	// Bytes read but not yet handled: the start of a frame whose rest has not arrived.
	private ByteBuffer readBuffer = ByteBuffer.allocate(2048);
	/**
	 * Holds the latest value of each tracked field; it is updated in place and the same object is
	 * handed to MenuModel on every change.
	 */
	DeviceState state = new DeviceState();
	
	/**
	 * Closes the current selector and channel and opens fresh ones, looping until a connect
	 * succeeds. It logs and returns without a link once running is false or selector is null,
	 * which finalize sets. Example: with the device unreachable, each attempt throws and waits
	 * 2000 ms before the next.
	 */
	private void reconnect(String from)
	{
		while(selector != null && running)
		{
			Log.v("mcucommand", "reinitCommandReader:writable ......"+from+System.currentTimeMillis());
			try {
				
				if (selector.isOpen()){
					selector.close();
				}
				if (socketChannel != null) {
					socketChannel.close();
				}
				// The new link starts with none of the old link's bytes.
				readBuffer.clear();
				
				selector = Selector.open(); // 打开一个Selector
				socketChannel = SocketChannel.open();
				InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(this.deviceIp),this.devicePort);
				socketChannel.socket().setSoTimeout(20000);
				// The channel is still blocking, so connect waits until the link is up or throws;
				// only then is it switched to non-blocking, which register requires.
				if (socketChannel.connect(address)) {
					socketChannel.configureBlocking(false);
					socketChannel.socket().setReuseAddress(true);
				}
				socketChannel.register(selector,SelectionKey.OP_READ);				
				return;
			} catch (Exception e) {
				e.printStackTrace();
				try 
				{
					// An interrupt only cuts this wait short; the retry loop goes on.
					Thread.sleep(2000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				from = "from:reinitCommandReader";
			}
		}
		Log.v("mcucommand", "reinitCommandReader: null:"+from );
	}
	
	@Override
	public void run() {
		super.run();
		try {
			// The selector must exist first, because reconnect loops only while selector is
			// non-null.
			selector = Selector.open();
			reconnect("from:initCommandReader");	
			// Started only after reconnect returns, that is once a link is up or running has gone
			// false.
			InitialQueryThread t = new InitialQueryThread(this);
			t.start();
		} catch (IOException e2) {
			e2.printStackTrace();
			return;
		}

		
		while (running) {
			try {
				// An IOException from select is logged and the loop still goes on to the selected
				// set.
				if(selector.select() == 0){
					continue;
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
        			// the same key again.
        			it.remove();
        			SocketChannel sc = (SocketChannel) key.channel();

        			try {
        				if(key.isReadable())
    					{
				        	byte[] readBuf = readBuffer.array();
				        	try{
				        		// A read may hold part of a frame or several frames: bytes gather in
				        		// readBuffer, each whole frame there is handled in turn, and a frame's
				        		// start waits for its rest. A return of -1 (peer closed) triggers a
				        		// reconnect.
				        		if(sc.read(readBuffer)!=-1)
				        		{
			        				Log.v("mcucommand", "readable===========");
				        			while (readBuffer.position() >= 20) {
				        			// The int that HexUtils.bytesToInt decodes from the start of
				        			// the buffer is taken as the payload length. Example: with 30
				        			// bytes held and a length of 8, one 28-byte frame is handled
				        			// and 2 bytes stay; with a length of 15 the loop breaks until
				        			// 35 bytes have arrived.
				        			int length = HexUtils.bytesToInt(readBuf);				        			
				        			// A length that could never fit the 2048-byte buffer, above
				        			// 2028, leads to reconnect, which drops the held bytes.
				        			if (length < 0 || length > readBuf.length - 20) {
				        				throw new IOException("invalid payload length: " + length);
				        			}
				        			if (readBuffer.position() < 20 + length) {
				        				break;
				        			}
				        			// The payload is copied out first, because compact moves the
				        			// following bytes over it.
				        			byte[] buf = new byte[length];
				        			for ( int i = 0;i<length;i++ ) {              
			        	                buf[i] = readBuf[i+20];              
			        	            }  
				        			// Drops the frame, moving any bytes after it to the front.
				        			readBuffer.flip();
				        			readBuffer.position(20 + length);
				        			readBuffer.compact();
				        			String msg = new String(buf, "utf-8");
				        			Log.v("mcucommand", "notifyCommandReadChanged:"+msg);
				        			
				        			// Example: "MCU+PAS+LWD+KEY+5&" splits into five parts; part
				        			// 3, lowercased, gives the type "key", and part 4 without its
				        			// last character gives the value "5".
				        			if(msg.startsWith("MCU+PAS")){									//处理响应命令									
										String[] subStrings = msg.split("\\+");									
										if (null != subStrings && subStrings.length >= 5) {
											try
											{
												String cmdType = subStrings[3].toLowerCase();								
												String cmdSource = subStrings[4].substring(0,subStrings[4].length()-1);
												
												String cmd = msg.substring(0, msg.lastIndexOf("+"));
												int nChanged = DeviceStateKeys.NONE;
												if(cmdType.equals("key"))
												{
													state.key = cmdSource;
													nChanged = DeviceStateKeys.KEY;
												}
												else if(cmdType.equals("mst"))
												{
													state.mst = cmdSource;
													nChanged = DeviceStateKeys.MST;
												}
												else if(cmdType.equals("tim"))
												{
							        				// A time query gets the phone's local time as HH:mm,
							        				// e.g. "MCU+PAS+LWD+TIM+09:05&", sent through
							        				// addCommand; no state changes.
							        				if(cmdSource.equalsIgnoreCase("get"))	
							        				{
							        					long current = System.currentTimeMillis();
								        				Date date = new Date(current);
								        				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
								        				String d = sdf.format(date);
								        				addCommand("MCU+PAS+LWD+TIM+" +d+"&");
							        				}
												}
												else if(cmdType.equals("daf"))
												{
													// "daf" changes no tracked state
												}
												else if(cmdType.equals("ltg"))
												{
													state.ltg = cmdSource;
													nChanged = DeviceStateKeys.LTG;
												}
												else if(cmdType.equals("ch1"))
												{
													state.ch1 = cmdSource;
													nChanged = DeviceStateKeys.CH1;
												}
												else if(cmdType.equals("ch2"))
												{
													state.ch2 = cmdSource;
													nChanged = DeviceStateKeys.CH2;
												}
												else if(cmdType.equals("ch3"))
												{
													state.ch3 = cmdSource;
													nChanged = DeviceStateKeys.CH3;
												}		
												else if(cmdType.equals("rgb"))
												{
													state.rgb = cmdSource;
													nChanged = DeviceStateKeys.RGB;
												}																			
												// Only a tracked type records lastChangedKey and
												// notifies; unknown types change nothing.
												if(nChanged != DeviceStateKeys.NONE)
												{
													state.lastChangedKey = nChanged;
													DeviceState ds = state;
													
													// Only when this thread's host equals the active
													// device's uuid is MenuModel told; otherwise the
													// change stays in state without a notification.
													if (deviceHost != null && WAApplication.instance.activeDevice != null) {
														String hashString = WAApplication.instance.activeDevice.uuid;															
														if (deviceHost.equals(hashString)) {
															MenuModel.getInstance().notifyLoogwoodMcu(ds);															
														}
													}
												}
											}
											catch(Exception e)
											{
												// A parse error in one message is logged and the
												// next frame is handled; it does not trigger a
												// reconnect.
												e.printStackTrace();
											}
										}															
						        	}
				        			}
				        		}
				        		else
				        		{
				        			reconnect("from:doreadChannel");
				        		}
				        	}
				        	catch(IOException e)
				        	{
				        		// The invalid-length IOException thrown above also ends up here.
				        		reconnect("from:doreadChannel");	        		
				        	}
    					}
    					
				        
				        // After a reconnect the old key is cancelled, and isValid keeps isWritable
				        // from throwing on it.
				        if(key.isValid() && key.isWritable())
				        {
				        	synchronized (queueLock) 
				        	{
				        		
				        		// Sends every queued command in order while holding queueLock, so
				        		// no other holder of the lock changes the queue mid-drain.
				        		if(pendingCount>0)
				        		{
					        		while(commandQueue.size()>0)
				        			{	
				        				// takeCommand re-enters queueLock, which Java monitors
				        				// allow.
				        				String out = takeCommand();	
					        			if(out != null)
							        	{	
					        				Log.v("mcucommand", "command:writable:out_prepared==========="+out+" ,"+ commandQueue.size());
					        				writeCommand(sc,out);
							        	}	        				
				        			}
				        		}
				        		
							}
				        }
        			}
        			catch (Exception e) {
        				e.printStackTrace();
        				reconnect("from:dispatchKeyChannel");
    				}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public MCUCommandThreadSample(String deviceHost,String deviceIP,int devicePort)
	{
		running = true;
		this.deviceHost = deviceHost;
		this.deviceIp = deviceIP;
		this.devicePort = devicePort;
	}
	
	/**
	 * Neither queues nor writes by itself: it wraps the command in a CommandRunnable for the
	 * shared dispatch executor and returns at once, from any thread.
	 */
	public final void addCommand(String cmd)
	{
		synchronized (queueLock) {
			Log.v("mcucommand", "command:add:ok::"+commandQueue.size());
			Runnable runner = new CommandRunnable(this,cmd);
			MCUDispatchRegistry.getExecutor().execute(runner);
		}
	}
	
	/**
	 * Frame layout: bytes 0 to 3 hold the start code, 4 to 7 the payload length, 8 to 19 zeros,
	 * then the payload from 20. Example: "MCU+PAS+LWD+TIM+09:05&" is 22 bytes, giving a 42-byte
	 * frame. The payload must stay within 2028 bytes to fit in num.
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
		// Prints each frame byte as a character, one per line, to standard output.
		for ( int i = 0;i<byteLen;i++ ) {              
			origin[i] = (char) num[i];              
        }
		for(int i = 0;i<origin.length;i++)
		{
			 System.out.println(origin[i]);
		}
		ByteBuffer out = ByteBuffer.wrap(num, 0, byteLen);

		try {
			// On a channel that isn't connected the command is dropped without any error.
			if(sc.isConnected())
			{
				int count = sc.write(out);
				Log.v("mcucommand", "command:writable :out:写入："+count);
			}		        				
		} catch (IOException e) {
			e.printStackTrace();	
			// After a write failure the link is rebuilt, but the command is not requeued. Only this
			// thread rebuilds it: on the executor, the read loop meets the broken link and rebuilds it.
			if (Thread.currentThread() == this) {
				reconnect("from:sendCommand");
			}
		}
		// Logs the whole frame, header bytes included, decoded with the default charset.
		Log.v("mcucommand", "command:writable:ok:"+new String(num,0, byteLen));
		out.clear();
	}
	
	/**
	 * Callers must check that the queue is non-empty, as LinkedList.remove throws on an empty
	 * list; each take lowers pendingCount by one.
	 */
	private String takeCommand()
	{
		synchronized (queueLock) {
			Log.v("mcucommand", "command:remove:ok");
			String cmd = commandQueue.remove();
			pendingCount--;
			return cmd;
		}		
	}
	
	/**
	 * Runs only if the garbage collector finalizes this object; clearing running stops the read
	 * loop, and nulling selector ends any reconnect loop.
	 */
	@Override
	protected void finalize() throws Throwable {	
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
		System.out.println("<<<sock write destory:"+this.deviceHost+" , "+deviceIp+" , "+devicePort);
		super.finalize();
	}
}
