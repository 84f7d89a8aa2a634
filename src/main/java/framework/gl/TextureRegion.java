package framework.gl;

/**
 * A pixel rectangle of a texture (x, y its top left corner) as texture coordinates.
 */
public class TextureRegion {
	public float u1, v1;
	public float u2, v2;
	public final float width, height;

	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		this.u1 = x / texture.width;
		this.v1 = y / texture.height;
		this.u2 = u1 + width / texture.width;
		this.v2 = v1 + height / texture.height;
		this.width = width;
		this.height = height;
	}
}
