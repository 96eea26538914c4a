// Stand-in for the feed server behind http://feeds.example/feedx.php?cat=N and the pictures it names:
// a small replacement on loopback that answers from the data folder it is given. The app's URLs stay
// as they are; Java's http.proxyHost and http.proxyPort settings point its requests here.
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FeedServer {
	static final String[] TAGS = { "id", "titre", "texte", "vote", "image" };

	/**
	 * Serves the folder on a free loopback port: feedx.php?cat=N lists the lines of its feed.txt
	 * (tab-separated: category, id, titre, texte, vote, image) whose category is N, read anew at each
	 * request; any other path answers the file of that name, 404 when there is none.
	 */
	public static HttpServer start(File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> answer(exchange, folder));
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange, File folder) throws IOException {
		String path = exchange.getRequestURI().getPath();
		File file = new File(folder, path);
		byte[] body = null;
		if (path.equals("/feedx.php")) {
			String cat = exchange.getRequestURI().getQuery().replace("cat=", "");
			StringBuilder xml = new StringBuilder("<items>");
			for (String line : Files.readAllLines(new File(folder, "feed.txt").toPath())) {
				String[] fields = line.split("\t");
				if (fields.length == 6 && fields[0].equals(cat)) {
					xml.append("<item>");
					for (int i = 0; i < TAGS.length; i++) {
						xml.append("<" + TAGS[i] + "><![CDATA[" + fields[i + 1] + "]]></" + TAGS[i] + ">");
					}
					xml.append("</item>");
				}
			}
			body = xml.append("</items>").toString().getBytes(StandardCharsets.UTF_8);
		} else if (file.isFile()) {
			body = Files.readAllBytes(file.toPath());
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}
}
