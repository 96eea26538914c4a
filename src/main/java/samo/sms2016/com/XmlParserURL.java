/*
 * Downloads an XML feed for a category string, parses it with DOM, and turns each item element
 * into an Item kept in a public vector. The constructor runs the parse at once and prints any
 * exception without rethrowing it, so a failed fetch leaves the vector empty or only partly
 * filled. size and getArray read that vector afterwards.
 */
package samo.sms2016.com;

import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlParserURL {
	NodeList list;

	boolean update=true;
	int index=0;
	int selctedList=1;
	public Vector<Item> chehiwa=new Vector<Item>();
	public String req="";
	int chargement=0;

    /**
     * Collects progress markers, "start " and then the normalize marker, so its text shows how far
     * the last parse got.
     */
    public String err="";

	public XmlParserURL(String req) {
		this.req = req;
		try {
			ParsingXML();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	 public void ParsingXML() throws Exception {

		System.out.println("salam Parse RSS");
                err+="start ";
				// The category string is appended to the query as given.
				URL u=new URL("http://feeds.example/feedx.php?cat="+req);
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// keep the remote feed from pulling in external entities
				factory.setExpandEntityReferences(false);
				// If the parser does not support these features, setFeature throws and the catch
				// ignores it, so parsing goes on with only entity expansion turned off.
				try {
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (ParserConfigurationException ignored) {
				}
				DocumentBuilder db;
				db = factory.newDocumentBuilder();
				Document  doc;
				// The stream is closed once parse returns or throws.
				try (InputStream in = u.openStream()) {
					doc = db.parse(new InputSource( in ) );
				}
                 doc.getDocumentElement().normalize();
				 err+=" doc.getDocumentElement().normalize(); ";
				 list = doc.getElementsByTagName("item");
				System.out.println("salam Parse RSS list len " + list.getLength()+" cat "+req);
				for (int i = 0; i < list.getLength(); i++) {

					// The i-th item is paired with the i-th id, titre, texte, vote and image
					// element in the whole document, not only those inside that item; for example,
					// item 2 takes the third id element found anywhere. Each value is the trimmed
					// text of that element's first child.
					Node e=doc.getElementsByTagName("id").item(i);
					String id=e.getChildNodes().item(0).getNodeValue().trim();

					e=doc.getElementsByTagName("titre").item(i);
					String titre=e.getChildNodes().item(0).getNodeValue().trim();

					e=doc.getElementsByTagName("texte").item(i);
					String texte=e.getChildNodes().item(0).getNodeValue().trim();

					e=doc.getElementsByTagName("vote").item(i);
					String vote=e.getChildNodes().item(0).getNodeValue().trim();

					e=doc.getElementsByTagName("image").item(i);
					String image=e.getChildNodes().item(0).getNodeValue().trim();

					chehiwa.add(new Item(id,titre,texte,vote,image));

				}

	}

    	public int size(){

		return chehiwa.size();
	}

        /**
         * Returns each Item's image in vector order, or an empty array when nothing was parsed.
         */
        public String[] getArray(){
            String[] tab=new String[chehiwa.size()];
            for(int i=0;i<chehiwa.size();i++){
                tab[i]=chehiwa.get(i).image;

            }
            return tab;

        }

}
