// Stand-in for the game server: a small program listening on loopback. Each request is a command
// and its argument (two UTF strings); each answer is a length-prefixed block of bytes. It answers a
// login and a post with a text, sends each chat text back, and answers an image request
// "folder/id" with the bytes of <root>/<folder>/<id>.png, or nothing.
//   java -cp target/classes GameServer [port (7070)] [image root (.)]
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

public final class GameServer {
    public static void main(String[] args) throws IOException {
        ServerSocket server = start(args.length > 0 ? Integer.parseInt(args[0]) : 7070,
                new File(args.length > 1 ? args[1] : "."));
        System.out.println("game server on " + server.getLocalSocketAddress());
    }

    /** Listens on that loopback port (0: any free one) and serves each client on a thread. */
    public static ServerSocket start(int port, final File root) throws IOException {
        final ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    new Thread(() -> serve(client, root)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
        return server;
    }

    private static void serve(Socket client, File root) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                byte[] answer = answer(in.readUTF(), in.readUTF(), root);
                out.writeInt(answer.length);
                out.write(answer);
                out.flush();
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    static byte[] answer(String command, String argument, File root) throws IOException {
        switch (command) {
            case "login":
                return ("welcome " + argument.split("\n")[0]).getBytes("UTF-8");
            case "post":
                return ("chat " + argument + " open").getBytes("UTF-8");
            case "chat":
                return argument.getBytes("UTF-8");
            case "image":
                File file = new File(root, argument + ".png");
                return file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            default:
                return new byte[0];
        }
    }
}
