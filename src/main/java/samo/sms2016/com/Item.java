/*
 * Holds one list entry as five public strings. getTag writes them back as XML with the element
 * names XmlParser reads (id, titre, ingredients, preparation, image), with content_text going to
 * ingredients and vote going to preparation.
 */
package samo.sms2016.com;

/**
 * Custom Item class for use in ListView
 */
public class Item {
	public String id;
	public String titre;
	public String image;
	public String content_text;
	public String vote;

	public Item(String id, String titre, String content_text, String vote,
                String image) {
		this.id = id;
		this.titre = titre;
		this.content_text = content_text;
		this.vote = vote;
		this.image = image;
	}

	public Item (){
		
	}
	
	public String getTag() {
		String s = "";
		s = s + "<id>" + id + "</id>" + '\n';
		s = s + "<titre><![CDATA[" + titre + " ]]></titre>" + '\n';
		s = s + "<ingredients><![CDATA[" + content_text + " ]]></ingredients>"
				+ '\n';
		s = s + "<preparation><![CDATA[" + vote + " ]]></preparation>" + '\n';
		s = s + "<image>" + image + "</image>" + '\n';
		return s;
	}
}
