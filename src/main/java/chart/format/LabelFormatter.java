package chart.format;

public interface LabelFormatter {
   CharSequence formatTooltip(double value);

   CharSequence formatLabel(double value);
}
