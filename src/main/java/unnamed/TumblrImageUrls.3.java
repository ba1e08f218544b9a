package unnamed;

/**
 * Holds two fixed lists of image URLs and nothing else. Both arrays are public, static and not
 * final, so any code can reassign a field or replace an entry, and every reader sees the change.
 * Each array's length is set by its literal, so adding or removing a URL here shifts the index of
 * every later entry. Entries are not sorted by the number in their file names, and the two arrays
 * have different lengths.
 */
public class TumblrImageUrls {

    // Image download links
    public static String[] tumblrImageUrls = {"https://66.media.tumblr.com/f73c837536060c6526033218814376b8/tumblr_ppu4bkpv1W1yn1e00o2_500.png",
            "https://66.media.tumblr.com/f9648f8eec515bd957459cb4e37c2870/tumblr_ppu4bkpv1W1yn1e00o3_500.png",
            "https://66.media.tumblr.com/4fb127cb5d36b890eba949e6be5bd48e/tumblr_ppu4bkpv1W1yn1e00o4_500.png",
            "https://66.media.tumblr.com/b6af15bd13a114d8c25c8042ccbda5d2/tumblr_ppu4bkpv1W1yn1e00o5_540.png",
            "https://66.media.tumblr.com/1d984b9febdc8a3ae91718043917e0c4/tumblr_ppu4bkpv1W1yn1e00o6_540.png",

            "https://66.media.tumblr.com/a765de2cac8b4db003e42eb6fd666cde/tumblr_ppu4flMk8i1yn1e00o8_540.png",
            "https://66.media.tumblr.com/67cc55f2ead082fa407f96f96b9ad5fc/tumblr_ppu4bkpv1W1yn1e00o8_540.png",

            "https://66.media.tumblr.com/d78ffed23cebce260816367d541d57eb/tumblr_ppu4bkpv1W1yn1e00o9_500.png",
            "https://66.media.tumblr.com/30b08d8e5d919d6604608fec188f93db/tumblr_ppu4bkpv1W1yn1e00o10_540.png",
            "https://66.media.tumblr.com/09ccaa16bf59c0f165f79ab8e294706f/tumblr_ppu4bkpv1W1yn1e00o1_540.png",
            "https://66.media.tumblr.com/c9ebe18881b6524f8d28705932412578/tumblr_ppu4dqnjhk1yn1e00o1_500.png",
            "https://66.media.tumblr.com/ddde86182a62da610edea7a1b79d64e5/tumblr_ppu4dqnjhk1yn1e00o2_540.png",
            "https://66.media.tumblr.com/bf6c09e535395dc467c8d779ed8f675b/tumblr_ppu4dqnjhk1yn1e00o3_540.png",
            "https://66.media.tumblr.com/1aec13af0bf94b5d96191dde45b2b534/tumblr_ppu4dqnjhk1yn1e00o4_500.png",
            "https://66.media.tumblr.com/af2c354646382ab8f3f0be49350aa294/tumblr_ppu4dqnjhk1yn1e00o5_540.png",
            "https://66.media.tumblr.com/88195d3e5b47840e64c67521858b472b/tumblr_ppu4dqnjhk1yn1e00o6_540.png",
            "https://66.media.tumblr.com/53da6a4ed8b104260667b4718d4dd4bc/tumblr_ppu4dqnjhk1yn1e00o7_540.png",
            "https://66.media.tumblr.com/60e31d28dc8d60fbde80c139c337cc73/tumblr_ppu4dqnjhk1yn1e00o8_500.png",
            "https://66.media.tumblr.com/00e9d2917092c38d9a3e131fdb681c5a/tumblr_ppu4dqnjhk1yn1e00o9_540.png",
            "https://66.media.tumblr.com/ba42a0ff5eb3bbcfb2575f9ebf16ccab/tumblr_ppu4dqnjhk1yn1e00o10_500.png",
            "https://66.media.tumblr.com/65f5696f09d8e12f02d55d14338d580a/tumblr_ppu4ejicqn1yn1e00o1_540.png",
            "https://66.media.tumblr.com/7fb5369c0768c50d0915e29c98babdf6/tumblr_ppu4ejicqn1yn1e00o2_500.png",
            "https://66.media.tumblr.com/3abdb177240b41f334c4dacc78b17eae/tumblr_ppu4ejicqn1yn1e00o3_540.png",
            "https://66.media.tumblr.com/7ef2342e2814731e5f540cdd85637659/tumblr_ppu4ejicqn1yn1e00o4_540.png",
            "https://66.media.tumblr.com/b6b58f1c4a5b076ecd60bebe3477faff/tumblr_ppu4ejicqn1yn1e00o5_540.png",
            "https://66.media.tumblr.com/63eec01a4fbe77a261924e319f2092c1/tumblr_ppu4ejicqn1yn1e00o6_540.png",
            "https://66.media.tumblr.com/fce050743c5b57abb5af7c42bbbd6682/tumblr_ppu4ejicqn1yn1e00o7_540.png",
            "https://66.media.tumblr.com/0a899b54c8313695e040aa24bce95c8d/tumblr_ppu4ejicqn1yn1e00o8_540.png",
            "https://66.media.tumblr.com/082c799f3e6c62e90059d46b20f550ae/tumblr_ppu4ejicqn1yn1e00o9_540.png",
            "https://66.media.tumblr.com/065afbd143824bdc840b21e9e563d57f/tumblr_ppu4ejicqn1yn1e00o10_540.png",

            "https://66.media.tumblr.com/482683d5dbfc3630f875e0d81ef94c9c/tumblr_ppu4flMk8i1yn1e00o1_540.png",
            "https://66.media.tumblr.com/3d692e17c03debb3c2fcbf5bda34d6f8/tumblr_ppu4flMk8i1yn1e00o2_540.png",
            "https://66.media.tumblr.com/eae7b8bf7c37c4409560948d9f5a2c2e/tumblr_ppu4flMk8i1yn1e00o3_540.png",
            "https://66.media.tumblr.com/37c52ff046791d4894fb10f7c5653908/tumblr_ppu4flMk8i1yn1e00o4_540.png",
            "https://66.media.tumblr.com/bc709782c8a43e534d4d80de7a52f0c8/tumblr_ppu4flMk8i1yn1e00o5_540.png",
            "https://66.media.tumblr.com/541c8ce97fef336668770f63fdce91d7/tumblr_ppu4flMk8i1yn1e00o6_540.png",
            "https://66.media.tumblr.com/bcbe632c2250063a83841cf50448d180/tumblr_ppu4flMk8i1yn1e00o7_540.png",
            "https://66.media.tumblr.com/a765de2cac8b4db003e42eb6fd666cde/tumblr_ppu4flMk8i1yn1e00o8_540.png",
            "https://66.media.tumblr.com/cf8e57a0b36158536bf5dd5edd9a1d3d/tumblr_ppu4flMk8i1yn1e00o9_500.png",
            "https://66.media.tumblr.com/327e658a85a0acacf7576fac01c1b1a5/tumblr_ppu4flMk8i1yn1e00o10_540.png",

            "https://66.media.tumblr.com/b0f069f4bef64b73908708f5de64e30f/tumblr_ppvxnbu0tr1yn1e00o1_500.png",
            "https://66.media.tumblr.com/d55048d15abc1c3ff14813980d592e01/tumblr_ppvxnbu0tr1yn1e00o2_1280.png",
            "https://66.media.tumblr.com/e24af2ecbb47453ff41ea0df9667c603/tumblr_ppvxnbu0tr1yn1e00o3_500.png",
            "https://66.media.tumblr.com/ba42258261f6180c8bdfcf90b23b2291/tumblr_ppvxnbu0tr1yn1e00o4_500.png",
            "https://66.media.tumblr.com/04af193298db60bc4bf40d0f8b92db7d/tumblr_ppvxnbu0tr1yn1e00o5_500.png",
            "https://66.media.tumblr.com/fb8c002f584d384a56efd67f6f30fdbb/tumblr_ppvxnbu0tr1yn1e00o6_500.png",
            "https://66.media.tumblr.com/650a849936c5b97025afa61f75892aba/tumblr_ppvxnbu0tr1yn1e00o7_500.png",
            "https://66.media.tumblr.com/2cf3118d66e7613bfb7e398aae960900/tumblr_ppvxnbu0tr1yn1e00o8_500.png",
            "https://66.media.tumblr.com/f037d78fa81c48cdc8902dfb1238262e/tumblr_ppvxnbu0tr1yn1e00o9_500.png",
            "https://66.media.tumblr.com/bd3f603734458d0f1f5d12977453d225/tumblr_ppvxnbu0tr1yn1e00o10_500.png",
            "https://66.media.tumblr.com/49c17ab8347edeeff9d7ffacc1691acb/tumblr_ppvxnyo3yJ1yn1e00o1_500.png"
    };


    /**
     * This array has 43 entries, so valid indexes run from 0 to 42, against 0 to 50 for the 51
     * entries in tumblrImageUrls. An index taken from one array is therefore not always valid in
     * the other. Strings here are all distinct, though two entries share the same path segment and
     * differ only in file name.
     */
    public static String[] tumblrImageUrlsAlt = {"https://66.media.tumblr.com/2aac63519e5a2bd2de0b151d652b73ec/tumblr_ppujo0Mlnz1yn1hh6o1_500.png",
            "https://66.media.tumblr.com/ecdc74920047322f092e238e699efd86/tumblr_ppujo0Mlnz1yn1hh6o2_500.png",
            "https://66.media.tumblr.com/c9467a553373be8e4c5c8d6420e7e164/tumblr_ppujo0Mlnz1yn1hh6o3_500.png",
            "https://66.media.tumblr.com/d51ec4484ec341dee816edca03e75e67/tumblr_ppujo0Mlnz1yn1hh6o4_500.png",
            "https://66.media.tumblr.com/ccbf4ff4e3e679ea1ae3d0e0062aeb7f/tumblr_ppujo0Mlnz1yn1hh6o5_500.png",
            "https://66.media.tumblr.com/7fe94c5d79ad696fec99bec40990ddfb/tumblr_ppujo0Mlnz1yn1hh6o6_500.png",
            "https://66.media.tumblr.com/24afa0a3a9adb52ce88e66ec13d98e68/tumblr_ppujo0Mlnz1yn1hh6o7_500.png",
            "https://66.media.tumblr.com/81c3efe91ad3ba048a04b64b30a169ad/tumblr_ppujo0Mlnz1yn1hh6o8_500.png",
            "https://66.media.tumblr.com/54bcc291fe5317642e3385c68fdcc62d/tumblr_ppujo0Mlnz1yn1hh6o9_500.png",
            "https://66.media.tumblr.com/8d6bba8b3c8e3e321fd06c9171676c56/tumblr_ppujo0Mlnz1yn1hh6o10_500.png",
            "https://66.media.tumblr.com/4d2deed98460c6f1f8b54a3d09bda522/tumblr_ppujp7XOtI1yn1hh6o1_500.png",
            "https://66.media.tumblr.com/e214077893fa52c5e68cce94422f53e1/tumblr_ppujp7XOtI1yn1hh6o2_500.png",
            "https://66.media.tumblr.com/2970959dc9780f82c3e23701a670dfef/tumblr_ppujp7XOtI1yn1hh6o3_500.png",
            "https://66.media.tumblr.com/ee82bdb4086d968ebd568a62067bf2b5/tumblr_ppujp7XOtI1yn1hh6o4_500.png",
            "https://66.media.tumblr.com/23cab9d83d13a2842bae9cdd6666ccfa/tumblr_ppujp7XOtI1yn1hh6o5_500.png",
            "https://66.media.tumblr.com/4a4b3ae3592f7d0c9401f18e9d38b55b/tumblr_ppujp7XOtI1yn1hh6o6_500.png",
            "https://66.media.tumblr.com/86ccc3f90e9021658c9e447d3dd70027/tumblr_ppujp7XOtI1yn1hh6o7_500.png",
            "https://66.media.tumblr.com/2b4693301d45a629dbb5abd83ef83d04/tumblr_ppujp7XOtI1yn1hh6o8_500.png",
            "https://66.media.tumblr.com/68fb31003cd8ffc9fb042f56d651105c/tumblr_ppujp7XOtI1yn1hh6o9_500.png",
            "https://66.media.tumblr.com/c98985ea509be9c3a3d90c201b50305b/tumblr_ppujp7XOtI1yn1hh6o10_500.png",
            "https://66.media.tumblr.com/542b70d0840b0894647277b338ede3f3/tumblr_ppujqgyv0q1yn1hh6o1_500.png",
            "https://66.media.tumblr.com/c43ad0a7687b435fc619d2b7a8d6f4ef/tumblr_ppujqgyv0q1yn1hh6o2_500.png",
            "https://66.media.tumblr.com/7840a30d3cab852089ed5dc8e15e040e/tumblr_ppujqgyv0q1yn1hh6o3_500.png",
            "https://66.media.tumblr.com/188be663fb544489d1821312647ceae3/tumblr_ppujqgyv0q1yn1hh6o4_500.png",
            "https://66.media.tumblr.com/47beadf497c7e4ab5342f7abfc375a95/tumblr_ppujqgyv0q1yn1hh6o5_500.png",
            "https://66.media.tumblr.com/7eae8d9295cbd16bede9e02900cadf8a/tumblr_ppujqgyv0q1yn1hh6o6_500.png",
            "https://66.media.tumblr.com/bd2a6cfc5af8ebc54cad014ad2f4eca3/tumblr_ppujqgyv0q1yn1hh6o7_500.png",
            "https://66.media.tumblr.com/26d8d23e7287031191456f7c1643f416/tumblr_ppujqgyv0q1yn1hh6o8_500.png",
            "https://66.media.tumblr.com/fbe4db4cf6c67997c9989c1bc0d1cc4e/tumblr_ppujqgyv0q1yn1hh6o9_500.png",
            "https://66.media.tumblr.com/9464fb430ee42e9e6fddcec4a4c9769f/tumblr_ppujqgyv0q1yn1hh6o10_500.png",
            "https://66.media.tumblr.com/e4499609e237f2151257f848eed3f3da/tumblr_ppujr8FNbD1yn1hh6o1_500.png",
            "https://66.media.tumblr.com/b768f5f884110a7509cd031cf539f53f/tumblr_ppujr8FNbD1yn1hh6o2_500.png",
            "https://66.media.tumblr.com/46f079a341d87053bb38389cf5a371a9/tumblr_ppujr8FNbD1yn1hh6o3_500.png",
            "https://66.media.tumblr.com/4a6ec1f5324909b8d85a834be70e56d8/tumblr_ppujr8FNbD1yn1hh6o4_500.png",
            "https://66.media.tumblr.com/8b774a0a81f686ebb79679b8bc93368e/tumblr_ppujr8FNbD1yn1hh6o5_500.png",
            "https://66.media.tumblr.com/bb61b2c193986c2d136b3cbc746a87a3/tumblr_ppujr8FNbD1yn1hh6o7_500.png",
            "https://66.media.tumblr.com/fc42904cbb6180666b550fcc35643dbc/tumblr_ppujr8FNbD1yn1hh6o8_500.png",
            "https://66.media.tumblr.com/81a426744a68dc3df60f82938e0af564/tumblr_ppujr8FNbD1yn1hh6o9_500.png",
            "https://66.media.tumblr.com/e9e7047e94e42ba0fc05863e5779d4c9/tumblr_ppujr8FNbD1yn1hh6o10_500.png",

            "https://66.media.tumblr.com/0f01393635455d001339c949690ffebd/tumblr_ppun1bpiut1yn1hh6o1_500.png",

            "https://66.media.tumblr.com/0f01393635455d001339c949690ffebd/tumblr_ppujuiatgc1yn1hh6o1_500.png",

            "https://66.media.tumblr.com/7ead77d8586e31e48639571fa2889bf2/tumblr_ppujuiatgc1yn1hh6o3_500.png",

            "https://66.media.tumblr.com/b9fb687a8ece415b28b4199ae9301555/tumblr_ppujr8FNbD1yn1hh6o6_500.png"
    };

}
