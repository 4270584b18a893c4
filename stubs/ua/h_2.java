package ua;

/** Stand-in for Google Mobile Ads' media extractor factory under its short name (extractors.ExtractorProvider). */
public interface h_2 extends extractors.ExtractorProvider {
}
