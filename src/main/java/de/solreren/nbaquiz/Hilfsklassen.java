package de.solreren.nbaquiz;

import java.util.Random;

public class Hilfsklassen {

    /**
     * Shuffles in place and returns the same array. Each index is swapped with a random index.
     */
    static int[] arrayMix(int[] array) {
        Random q = new Random();
        int temp, pos;
        for (int i =0; i<array.length; i++){
            pos = q.nextInt(array.length);
            temp = array[i];
            array[i] = array[pos];
            array[pos] = temp;
        }
        return array;
    }

    static void shuffleArray(int[] temp) { // Fisher-Yates-Algorithmus
        int n = temp.length;
        Random o = new Random();
        for (int i=n-1; i>0; i--){
            int j = o.nextInt(i+1);
            if (j != i) { // XOR-Tausch mit sich selbst wuerde das Element auf 0 setzen
                temp[j] ^= temp[i];
                temp[i] ^= temp[j];
                temp[j] ^= temp[i];
            }
        }
    }


    /**
     * Entries from i to e-1 hold their own index. Entries below i stay 0, e.g. (2, 5) gives
     * {0,0,2,3,4}.
     */
    static int [] arrayInit(int i, int e){
        int [] geg = new int[e];
        for (int t = i; t <= e-1; t++){
            geg[t]= t;
        }
        return geg;
    }
}
