package it.zallavo.entrate.sco.engine;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Rewrites a file written by MainGenXml.scriviXML as one XML document: the declaration, then a
 * root element around what the file held.
 */
class Wrap {

	private final String file;
	private final String radice;
	private final String attributi;

	Wrap(String file, String radice, String attributi) {
		this.file = file;
		this.radice = radice;
		this.attributi = attributi;
	}

	public void write() {
		Path p = Paths.get(file);
		try {
			String contenuto = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
			String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + radice + attributi + ">\n"
					+ contenuto.replaceAll("(?m)^(?=.)", "  ") + "</" + radice + ">\n";
			Files.write(p, xml.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
