package framework.gl;

/**
 * A sheet of equal glyphs, glyphsPerRow a row from (offsetX, offsetY): first the characters 32
 * to 127, then those from firstExtended to 255.
 */
public class Font {
	public final int glyphWidth;
	public final int glyphHeight;
	final int firstExtended;
	final TextureRegion[] glyphs;

	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth,
			int glyphHeight, int firstExtended) {
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		this.firstExtended = firstExtended;
		glyphs = new TextureRegion[96 + 256 - firstExtended];
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new TextureRegion(texture, offsetX + (i % glyphsPerRow) * glyphWidth,
					offsetY + (i / glyphsPerRow) * glyphHeight, glyphWidth, glyphHeight);
		}
	}

	/**
	 * Draws the text left to right, the first glyph centred on (x, y). Characters the sheet lacks
	 * are skipped.
	 */
	public void drawText(SpriteBatcher batcher, String text, float x, float y) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int index;
			if (c >= 32 && c < 128)
				index = c - 32;
			else if (c >= firstExtended && c < 256)
				index = 96 + c - firstExtended;
			else
				continue;
			batcher.drawSprite(x, y, glyphWidth, glyphHeight, glyphs[index], 1);
			x += glyphWidth;
		}
	}
}
