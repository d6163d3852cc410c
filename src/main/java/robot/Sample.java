package robot;

final class Sample {

    final double[] values;
    final Kernel kernel;
    final Parameters parameters;

    Sample(double[] values, Kernel kernel, Parameters parameters) {
        this.values = values;
        this.kernel = kernel;
        this.parameters = parameters;
    }
}
