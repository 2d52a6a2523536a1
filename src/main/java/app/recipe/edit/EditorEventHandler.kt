package app.recipe.edit

// kind 0 also stores the entered style; every kind revalidates the form.
internal class EditorEventHandler(
    private val viewModel: AddRecipeViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                // Only kind 0 stores the text, and it is stored before validation so the check
                // sees the new style.
                viewModel.nameState.value = value
                viewModel.validateInputs()
            }
            else -> viewModel.validateInputs()
        }
    }
}
