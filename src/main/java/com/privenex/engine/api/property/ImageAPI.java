/*
 * An abstract image property API, handed out as a lazily created singleton whose concrete type is
 * ImageImpl.
 */
package com.privenex.engine.api.property;

public abstract class ImageAPI extends ObjectAPI {

	private static volatile ImageAPI mInstance;
	
	/**
	 * The package-private constructor limits subclasses and construction to this package.
	 */
	ImageAPI(){}
	
	public static ImageAPI getInstance() {
		if(mInstance == null) {
			// The volatile field and the second null check inside the lock mean racing threads
			// create only one ImageImpl.
			synchronized (ImageAPI.class) {
				if(mInstance == null) {
					mInstance = new ImageImpl();
				}
			}
		}
		return mInstance;
	}
	
	public abstract void setImgBright(int nBright);
	public abstract void setImgContrast(int nContrast);
	public abstract void setImgStyle(int nStyle);
	public abstract int getImgStyle();
	public abstract void setImgCropMode(int nCropMode, int nTransparent);
	public abstract void setImgEffectReset();
	
}
