/**
 * A single lazily created instance owns one ChatSocket and two Workers, which are built with kinds
 * 8000 and 8001 and this object as callback. connect posts a task and sets connected and the
 * handler only when the socket text is non-empty and Session.target is null. dispatch forwards
 * events to the socket only while connected. handleMessage handles kind 8000 by forwarding the
 * socket text to the handler at most once per second. It handles kind 8001 by closing the socket
 * and, if its text is then empty, clearing connected and cancelling the handler.
 */
public final class ChatClient implements ChatCallback {
	public ChatHandler handler;
	public ChatSocket client;
	private long lastEventTime;
	public Worker pollWorker;
	public Worker closeWorker;
	public Worker spareWorker;
	public String token;
	
	private static ChatClient instance;
	
	public static ChatClient getInstance() {
		if (instance == null){
			instance = new ChatClient();
		}
		return instance;
	}
	
	public boolean connected;	
	
	{
		connected = false;
		lastEventTime = 0L;
		// The repeating worker's kind 8000 selects the forwarding branch in handleMessage.
		pollWorker = new Worker(ChatMessage.REPEAT, 
				this,
				8000,
				null, 
				1,
				Session.period - Config.offset + 1);
		// The one-shot worker's kind 8001 selects the close branch in handleMessage.
		closeWorker = new Worker(ChatMessage.ONCE, 
				this,
				8001,
				null,
				Session.delay - 53,
				Session.period - Config.offset + 1);
		spareWorker = null;
	}
	
	protected ChatClient() {
		client = new ChatSocket();
		client.name = "chat";
		client.timeout = 16;
		client.delay = Display.current.getSize() - 32;
		client.retries = Config.DEFAULT_RETRIES + 2;
		client.ready = true;
		client.start(40);
	}
	
	public final void connect(int taskType, ChatHandler handler, String token){
		closeWorker.mode = ChatMessage.EMPTY;
		this.token = token;
		client.post(taskType);
		// A successful connect needs non-empty socket text after posting and a null
		// Session.target; client.token is updated either way.
		if (!client.text().equals("")) {
			if (Session.target == null){
				this.handler = handler;
				connected = true;
			}
		}
		client.token = token;
	}
	
	public final void disconnect(String token){
		closeWorker.mode = ChatMessage.EMPTY;
		this.token = token;
		// With a non-null Session.target nothing changes but the tokens; the socket is stopped
		// only when Session.active is also set.
		if (Session.target == null){
			connected = false;
			if (Session.active){
				client.stop();
			}
		}
		client.token = token;
	}
	
	public final void dispatch(Message event) {
		if (connected){
			client.sendEvent(event);
		}
	}
	
	@Override
	public final void handleMessage(int kind, Object message) {
		switch(kind){
		case 8000:
			{
				if (null == handler)
					break;
				// send at most once per second
				long now = System.currentTimeMillis();
				// lastEventTime starts at zero, so the first call passes; a call 600 ms after the
				// last send returns early without updating lastEventTime.
				if ((now - lastEventTime) < 1000L ){
					return;
				}
				lastEventTime = now;
				handler.sendMessage(client.text(), token);
				client.send("");
				closeWorker.mode = ChatMessage.EMPTY;
			}
			break;
		case 8001:
			client.close();
			// Empty text after close marks the session as ended; a handler, when one is set, is
			// told.
			if (client.text().equals("")) {
				connected = false;
				if (null != handler)
					handler.cancel();
			}			
			break;
		default: break;
		}
	}
}
