/*
 * Wraps each model in a fetcher whose run returns the model unchanged. Width and height are
 * ignored, cancel and onFinished do nothing, and the fetch id is the model's key as a string.
 */
package unnamed;

// Hands back the model itself as the fetched data.
class ModelFetcherFactory implements FetcherFactory<Model, Model> {
    @Override
    public Job<Model> createFetcher(final Model model, int width, int height) {
        return new ModelFetcher(model);
    }

    private static class ModelFetcher implements Job<Model> {

        private final Model model;

        public ModelFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void onFinished() {
        }

        @Override
        public Model run(JobContext jc) {
            return model;
        }

        @Override
        public void cancel() {
        }

        @Override
        public String getId() {
            return String.valueOf(model.getKey());
        }
    }
}
