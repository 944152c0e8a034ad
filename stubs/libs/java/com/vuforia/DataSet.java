// Stand-in for the Vuforia engine's image-target data set (com.vuforia), which no registry
// serves. It reads the target names from the data set's XML file (<ImageTarget name="..."/>);
// the folder that holds the file is where the camera stand-in finds the pages it frames.
package com.vuforia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class DataSet {

    final File folder;
    final List<String> targetNames = new ArrayList<>();

    private DataSet(File folder) {
        this.folder = folder;
    }

    /** The data set described by the XML file at [xmlPath], or null when it cannot be read. */
    public static DataSet load(String xmlPath) {
        File xml = new File(xmlPath);
        try {
            NodeList targets = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml)
                    .getElementsByTagName("ImageTarget");
            DataSet set = new DataSet(xml.getParentFile());
            for (int i = 0; i < targets.getLength(); i++)
                set.targetNames.add(((Element) targets.item(i)).getAttribute("name"));
            return set;
        } catch (Exception e) {
            return null;
        }
    }
}
