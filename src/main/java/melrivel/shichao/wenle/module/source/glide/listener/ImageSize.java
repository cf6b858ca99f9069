package melrivel.shichao.wenle.module.source.glide.listener;

/**
 * Width and height in pixels that a load is resized to.
 */
public class ImageSize {
	private final int width;
	private final int height;

	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
