/*
 * Ersatz für die kommerzielle PDF-Bibliothek org.faceless.pdf2 (von keiner Registry angeboten):
 * ein Ausgabeprofil, eine Menge von Merkmalen und die PDF-Version, die es verlangt.
 */
package org.faceless.pdf2;

import java.util.EnumSet;
import java.util.Set;

public class OutputProfile {

	public enum Feature {
		FullPageImage
	}

	/** kompatibel zu Acrobat X: PDF 1.7, ohne weitere Merkmale */
	public static final OutputProfile AcrobatXCompatible = new OutputProfile(1.7f);

	final float version;
	private final Set<Feature> features = EnumSet.noneOf(Feature.class);

	private OutputProfile(float version) {
		this.version = version;
	}

	public boolean isSet(Feature feature) {
		return features.contains(feature);
	}
}
