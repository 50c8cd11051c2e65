/*
 * Static array helpers for the quiz: two shuffles that work in place and a builder for index
 * arrays.
 */
package de.solreren.nbaquiz;

import java.util.Random;

public class Hilfsklassen {

    static int[] arrayMix(int[] array) {
        Random random = new Random();
        int temp, pos;
        for (int i =0; i<array.length; i++){
            pos = random.nextInt(array.length);
            temp = array[i];
            array[i] = array[pos];
            array[pos] = temp;
        }
        return array;
    }

    static void shuffleArray(int[] array) { // Fisher-Yates-Algorithmus
        int n = array.length;
        Random random = new Random();
        // Walks from the last index down and swaps each slot with a random one at or below it;
        // after its step, each slot does not change again.
        for (int i=n-1; i>0; i--){
            int j = random.nextInt(i+1);
            if (j != i) { // XOR-Tausch mit sich selbst wuerde das Element auf 0 setzen
                array[j] ^= array[i];
                array[i] ^= array[j];
                array[j] ^= array[i];
            }
        }
    }


    /**
     * Sets indices[t] = t for t from i to e-1, and slots below i stay 0; for example, arrayInit(2,
     * 4) gives [0, 0, 2, 3].
     */
    static int [] arrayInit(int i, int e){
        int [] indices = new int[e];
        for (int t = i; t <= e-1; t++){
            indices[t]= t;
        }
        return indices;
    }
}
