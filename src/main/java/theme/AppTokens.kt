package theme

/** The design system's text colours, as callers of the theme package name them. */
typealias AppColor = typography.TextColor

/** The design system's text sizes, as callers of the theme package name them. */
typealias AppFontSize = typography.TextSize
