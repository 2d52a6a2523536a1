/*
 * Border style painted with a radial gradient instead of a solid color. Visibility requires a
 * positive thickness. Since RadialGradientStyle.isVisible always returns true, visibility depends
 * only on thickness. Equality extends the base class check by also comparing the gradient.
 */
package app.render;

public class GradientStroke extends BorderStyle {

	public final RadialGradientStyle gradientStyle;

	@Override
	public boolean isVisible() {
		return thickness > 0 && gradientStyle.isVisible();
	}

	@Override
	public int getColor() {
		return gradientStyle.getColor();
	}

	public GradientStroke(RadialGradientStyle gradientStyle, boolean mode, float thickness, float[] dashPattern) {
		super(mode, thickness, dashPattern);
		this.gradientStyle = gradientStyle;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		// The base fields are compared first, so two strokes are equal only when both the base
		// state and the gradients match.
		if (!super.equals(o))
			return false;

		GradientStroke that = (GradientStroke) o;

		return gradientStyle.equals(that.gradientStyle);

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + gradientStyle.hashCode();
		return result;
	}


}
