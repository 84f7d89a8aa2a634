/*
 * beginBatch takes the texture and zeroes the counters, and drawSprite appends four vertices a
 * sprite to a float array. endBatch then copies the used part into a direct buffer, binds the
 * texture, points the position, colour and texture-coordinate arrays into that buffer and draws
 * numSprites quads through an index buffer built once in the constructor. Calls must come in that
 * order, since endBatch draws with the texture beginBatch set.
 */
package framework.gl;

import framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Gathers sprites of one texture and draws them with one call. A vertex is x, y, red, green,
 * blue, alpha, u, v.
 */
public class SpriteBatcher {
	static final int VERTEX_SIZE = 8;

	final GLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	final int maxSprites;
	int bufferIndex;
	int numSprites;
	Texture texture;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		this.maxSprites = maxSprites;
		// Four vertices of 8 floats a sprite: 100 sprites take 3200 floats.
		verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
		// GL10 pointer calls read direct native-order buffers; a float is 4 bytes.
		vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
				.order(ByteOrder.nativeOrder()).asShortBuffer();
		for (int i = 0, j = 0; i < maxSprites; i++, j += 4) {
			// Two triangles a quad over its four vertices, so sprite 1 uses vertices 4 to 7;
			// unsigned-short indices reach 65535, which allows at most 16384 sprites.
			indices.put(new short[] { (short) j, (short) (j + 1), (short) (j + 2),
					(short) (j + 2), (short) (j + 3), (short) j });
		}
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		this.texture = texture;
		bufferIndex = 0;
		numSprites = 0;
	}

	public void endBatch() {
		if (numSprites == 0)
			return;
		GL10 gl = glGraphics.getGL();
		texture.bind();
		// clear rewinds position and limit so each batch is written from 0.
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Each array starts at its float offset, 0, 2 or 6, with a 32-byte stride.
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		vertices.position(2);
		gl.glColorPointer(4, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		vertices.position(6);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	/**
	 * Centred on (x, y); a negative width mirrors the region. alpha fades it. Sprites past the
	 * batch's size are left out.
	 */
	public void drawSprite(float x, float y, float width, float height, TextureRegion region, float alpha) {
		if (numSprites == maxSprites)
			return;
		float x1 = x - width / 2;
		float y1 = y - height / 2;
		float x2 = x + width / 2;
		float y2 = y + height / 2;

		// Region v1 is the top row, so the lower world edge gets v2; a width of 32 at x 100 spans
		// 84 to 116.
		vertex(x1, y1, alpha, region.u1, region.v2);
		vertex(x2, y1, alpha, region.u2, region.v2);
		vertex(x2, y2, alpha, region.u2, region.v1);
		vertex(x1, y2, alpha, region.u1, region.v1);
		numSprites++;
	}

	private void vertex(float x, float y, float alpha, float u, float v) {
		float[] b = verticesBuffer;
		b[bufferIndex++] = x;
		b[bufferIndex++] = y;
		// Colour is always white, so only alpha changes how the texture looks.
		b[bufferIndex++] = 1;
		b[bufferIndex++] = 1;
		b[bufferIndex++] = 1;
		b[bufferIndex++] = alpha;
		b[bufferIndex++] = u;
		b[bufferIndex++] = v;
	}
}
