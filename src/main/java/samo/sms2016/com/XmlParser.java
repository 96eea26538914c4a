/*
 * Reads items from up to five local XML files, xml1.txt to xml5.txt in a fixed app data folder,
 * and adds one Item per item element to chehiwa; nothing here clears that vector. The no-arg
 * constructor and parse both read files 1 to 5 in order, and the first exception stops the rest
 * and is appended to err. The int constructor builds an empty parser.
 */
package samo.sms2016.com;

import android.util.Log;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Parser class parss xml files.
 * Reads the items from the xml files stored in the local app folder.
 */
public class XmlParser {
	// Local Variables
	public String texte = "";
	public String titre = "";
	public String image = "";
	NodeList list;
	boolean update = true;
	int index = 0;
	int selctedList = 1;
	
	// Item Class get by this Parser
	public Vector<Item> chehiwa = new Vector<Item>();
	String imageInvite = "";
	String textInvite = "";
	int chargement = 0;
	public String err = "";
	
	public XmlParser(int rnd) { // Construction without parsing
		
	}
	
	public XmlParser() { // Construction without paramtres
		try {
			ParsingXML(1);
			ParsingXML(2);
			ParsingXML(3);
			ParsingXML(4);
			ParsingXML(5);
		} catch (Exception e) {
			Log.d("XML", "XML : "+ e);
			err = err + "XML  " + e;
		}
	}
	public void parse() { // Parses the five local xml files
		try {
			ParsingXML(1);
			ParsingXML(2);
			ParsingXML(3);
			ParsingXML(4);
			ParsingXML(5);
		} catch (final Exception e1) {
			Log.d("XML", "XML Parss without Thread: " + e1);
			err = err + "XML  " + e1;
		}
	}

	public void removeItem() {

	}

	/**
	 * Returns an empty array whatever the arguments.
	 */
	public String[] getArray(int start,int length) { // 

		String[] rss = new String[0];

		return rss;
	}

	public void ParsingXML(int k) throws Exception {
		System.out.println("salam Parse RSS");
		err = err + "start ";
		final DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		final DocumentBuilder b = f.newDocumentBuilder();
		File f1;
		f1 = new File("data/data/mel.chehiwate.com/xml" + k + ".txt");

		// A missing file is logged and skipped, so later files are still read.
		if (!f1.exists()) {
			Log.d("XML", "XML " + f1.getCanonicalPath() + " don't existe");
			return;
		}

		Document doc = b.parse(f1);
		doc.getDocumentElement().normalize();
		err = err + " doc.getDocumentElement().normalize(); ";
		list = doc.getElementsByTagName("item");
		// The pos-th id, titre, ingredients, preparation and image elements are taken from the
		// whole document, not from inside the pos-th item, so each item must carry exactly one of
		// each, in order. An element without a text child throws.
		for (int pos = 0; pos < list.getLength(); pos++) { 

			String id1 = doc.getElementsByTagName("id").item(pos)
					.getChildNodes().item(0).getNodeValue().trim();
			
			String titre1 = doc.getElementsByTagName("titre").item(pos)
					.getChildNodes().item(0).getNodeValue().trim();
			
			String content_text = doc.getElementsByTagName("ingredients")
					.item(pos).getChildNodes().item(0).getNodeValue().trim();
			
			String vote1 = doc.getElementsByTagName("preparation").item(pos)
					.getChildNodes().item(0).getNodeValue().trim();
			
			// The image element's trimmed text is appended to a fixed base path.
			String image1 = "http://photos.example/photo/"
					+ doc.getElementsByTagName("image").item(pos)
							.getChildNodes().item(0).getNodeValue().trim();
			
			chehiwa.add(new Item(id1, titre1, content_text, vote1, image1));
			
		}
	}
}
